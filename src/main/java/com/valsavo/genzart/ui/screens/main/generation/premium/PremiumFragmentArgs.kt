/*
 * Carries the one required previousScreen navigation argument for the premium screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "previousScreen". The writers,
 * toBundle and toSavedStateHandle, choose how to store the value with a runtime check: Parcelable
 * first, then Serializable, and UnsupportedOperationException if ScreenNavigation is neither. The
 * readers, fromBundle and fromSavedStateHandle, make the same check in the same order. They reject
 * a missing key or a stored null with IllegalArgumentException, so a value written by either
 * writer comes back through the matching reader as an equal instance.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PremiumFragmentArgs(
    val previousScreen: ScreenNavigation
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable. A type implementing both is therefore stored
        // with putParcelable, and fromBundle tests in the same order, which keeps the writer and
        // the reader in step.
        if (Parcelable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
            result.putParcelable("previousScreen", this.previousScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
            result.putSerializable("previousScreen", this.previousScreen as Serializable)
        } else {
            throw UnsupportedOperationException(ScreenNavigation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
            // Uses the same Parcelable-then-Serializable order as toBundle, under the same key
            // that fromSavedStateHandle looks up.
            result.set("previousScreen", this.previousScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
            result.set("previousScreen", this.previousScreen as Serializable)
        } else {
            throw UnsupportedOperationException(ScreenNavigation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumFragmentArgs {
            // Pointing the Bundle at this app's class loader lets it unmarshal app-defined
            // Parcelable or Serializable classes when the value is read. Without it, reading a
            // ScreenNavigation could fail to find the class.
            bundle.classLoader = PremiumFragmentArgs::class.java.classLoader
            return PremiumFragmentArgs(
                if (!bundle.containsKey("previousScreen")) {
                    throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
                        // Both supported branches read the value the same way. The type checks
                        // only decide whether ScreenNavigation is supported at all.
                        bundle.get("previousScreen") as ScreenNavigation?
                            ?: throw IllegalArgumentException(
                                "Argument \"previousScreen\" is marked as non-null but was passed a null value."
                            )
                    } else {
                        throw UnsupportedOperationException(
                            ScreenNavigation::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    bundle.get("previousScreen") as ScreenNavigation?
                        ?: throw IllegalArgumentException(
                            "Argument \"previousScreen\" is marked as non-null but was passed a null value."
                        )
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PremiumFragmentArgs {
            return PremiumFragmentArgs(
                if (!savedStateHandle.contains("previousScreen")) {
                    throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(ScreenNavigation::class.java)) {
                        savedStateHandle.get<ScreenNavigation>("previousScreen")
                            ?: throw IllegalArgumentException(
                                "Argument \"previousScreen\" is marked as non-null but was passed a null value"
                            )
                    } else {
                        throw UnsupportedOperationException(
                            ScreenNavigation::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    savedStateHandle.get<ScreenNavigation>("previousScreen")
                        ?: throw IllegalArgumentException(
                            "Argument \"previousScreen\" is marked as non-null but was passed a null value"
                        )
                }
            )
        }
    }
}
