/*
 * Carries the required userId to the other-profile screen. toBundle and toSavedStateHandle store
 * it under the key "userId". fromBundle and fromSavedStateHandle read it back from that key and
 * throw IllegalArgumentException when the key is absent or its value is null.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OtherProfileFragmentArgs(
    val userId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherProfileFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.classLoader = OtherProfileFragmentArgs::class.java.classLoader
            val __userId : String?
            if (bundle.containsKey("userId")) {
                // getString returns null both for a stored null and for a value under "userId"
                // that is not a String, so both cases end in the exception below.
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // The checks above guarantee non-null here, so the smart cast to String compiles.
            return OtherProfileFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtherProfileFragmentArgs {
            val __userId : String?
            if (savedStateHandle.contains("userId")) {
                // Reads through the handle's generic get with the String type taken from the
                // declaration. A key present with a null value still fails the check below.
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return OtherProfileFragmentArgs(__userId)
        }
    }
}
