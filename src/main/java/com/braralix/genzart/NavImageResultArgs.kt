/*
 * Holds the five required arguments for the image result destination and converts them to and from
 * a Bundle or a SavedStateHandle, using the same keys that NavGraphDirections writes. The two
 * to-methods write every field unconditionally. The two from-methods read the keys in a fixed
 * order and throw IllegalArgumentException at the first key that is missing or, for strings, holds
 * null, so a partly filled source never yields an instance. The readers differ for integers:
 * Bundle.getInt cannot return null, but a SavedStateHandle lookup can, so only
 * fromSavedStateHandle checks height and width for null.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class NavImageResultArgs(
    public val imageUrl: String,
    public val prompt: String,
    public val height: Int,
    public val width: Int,
    public val filterId: String
) : NavArgs {
    /**
     * Writes all five fields, so fromBundle(toBundle()) rebuilds an instance equal to this one
     * under data class equality.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        return result
    }

    /**
     * Fills a new handle under the same five keys, so fromSavedStateHandle(toSavedStateHandle())
     * also rebuilds an equal instance.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imageUrl", this.imageUrl)
        result.set("prompt", this.prompt)
        result.set("height", this.height)
        result.set("width", this.width)
        result.set("filterId", this.filterId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NavImageResultArgs {
            // Sets the loader the Bundle uses to unparcel its contents, and does so before any key
            // is read.
            bundle.setClassLoader(NavImageResultArgs::class.java.getClassLoader())
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __prompt : String?
            if (bundle.containsKey("prompt")) {
                __prompt = bundle.getString("prompt")
                if (__prompt == null) {
                    throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            }
            val __height : Int
            if (bundle.containsKey("height")) {
                // Presence was already checked, so a stored 0 comes through as 0. A value of
                // another type under this key would also read as 0, because getInt falls back to
                // its default.
                __height = bundle.getInt("height")
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
            }
            val __width : Int
            if (bundle.containsKey("width")) {
                __width = bundle.getInt("width")
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val __filterId : String?
            if (bundle.containsKey("filterId")) {
                // Same absent-versus-null handling as imageUrl and prompt. filterId is a required
                // string with no default.
                __filterId = bundle.getString("filterId")
                if (__filterId == null) {
                    throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in constructor order, with height before width. The earlier
            // checks have ruled out null in both string locals.
            return NavImageResultArgs(__imageUrl, __prompt, __height, __width, __filterId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavImageResultArgs {
            val __imageUrl : String?
            if (savedStateHandle.contains("imageUrl")) {
                __imageUrl = savedStateHandle["imageUrl"]
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __prompt : String?
            if (savedStateHandle.contains("prompt")) {
                __prompt = savedStateHandle["prompt"]
                if (__prompt == null) {
                    throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            }
            // Declared as Int? because the handle can hold null under a present key. For example,
            // set("height", null) passes the contains check and then throws just below.
            val __height : Int?
            if (savedStateHandle.contains("height")) {
                __height = savedStateHandle["height"]
                if (__height == null) {
                    throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
            }
            val __width : Int?
            if (savedStateHandle.contains("width")) {
                __width = savedStateHandle["width"]
                if (__width == null) {
                    throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val __filterId : String?
            if (savedStateHandle.contains("filterId")) {
                __filterId = savedStateHandle["filterId"]
                if (__filterId == null) {
                    throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }
            // Every local has been checked for null by this point, so each is passed as a non-null
            // value.
            return NavImageResultArgs(__imageUrl, __prompt, __height, __width, __filterId)
        }
    }
}
