/*
 * Holds the single isWelcomeScreen navigation argument. It converts the argument to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers fall back to false when the key is
 * absent.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SubscriptionFragmentArgs(val isWelcomeScreen: Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isWelcomeScreen", this.isWelcomeScreen)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isWelcomeScreen"] = this.isWelcomeScreen
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            bundle.setClassLoader(SubscriptionFragmentArgs::class.java.classLoader)
            // A missing key gives false, which matches the constructor default.
            val __isWelcomeScreen: Boolean = if (bundle.containsKey("isWelcomeScreen")) {
                bundle.getBoolean("isWelcomeScreen")
            } else {
                false
            }
            return SubscriptionFragmentArgs(__isWelcomeScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionFragmentArgs {
            val __isWelcomeScreen: Boolean
            if (savedStateHandle.contains("isWelcomeScreen")) {
                // A key that is present but holds null throws instead of defaulting. For example,
                // a handle with isWelcomeScreen set to null fails, while a handle without the key
                // gives false.
                __isWelcomeScreen = savedStateHandle["isWelcomeScreen"]
                        ?: throw IllegalArgumentException("Argument \"isWelcomeScreen\" of type boolean does not support null values")
            } else {
                __isWelcomeScreen = false
            }
            return SubscriptionFragmentArgs(__isWelcomeScreen)
        }
    }
}
