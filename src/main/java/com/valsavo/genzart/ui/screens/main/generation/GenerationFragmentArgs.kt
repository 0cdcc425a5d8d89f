/*
 * Carries the four required arguments of the generation screen (prompt, height, width and
 * filterId) and converts them to and from a Bundle or SavedStateHandle under fixed string keys.
 * The to-methods write every field. The from-methods read each key back and throw
 * IllegalArgumentException if a key is absent or a value is null, so a built instance always has
 * all four values. The keys used when writing must match the keys read back, or a round trip
 * fails.
 */
package com.valsavo.genzart.ui.screens.main.generation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GenerationFragmentArgs(
    val prompt: String,
    val height: Int,
    val width: Int,
    val filterId: String,
) : NavArgs {
    /**
     * Strings go in with putString and sizes with putInt, matching the getString and getInt calls
     * in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        return result
    }

    /**
     * Stores each value under its key in the handle, and fromSavedStateHandle reads them back with
     * the same keys.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["prompt"] = this.prompt
        result["height"] = this.height
        result["width"] = this.width
        result["filterId"] = this.filterId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenerationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = GenerationFragmentArgs::class.java.classLoader
            val __prompt : String?
            if (bundle.containsKey("prompt")) {
                __prompt = bundle.getString("prompt")
                // A key that is present but holds null is rejected just like a missing key,
                // because prompt is non-null.
                if (__prompt == null) {
                    throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            }
            val __height : Int
            if (bundle.containsKey("height")) {
                // getInt cannot yield null, so only the key's presence is checked. A stored 0
                // passes through as a size of 0.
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
                __filterId = bundle.getString("filterId")
                if (__filterId == null) {
                    throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }
            return GenerationFragmentArgs(__prompt, __height, __width, __filterId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GenerationFragmentArgs {
            val __prompt : String?
            if (savedStateHandle.contains("prompt")) {
                __prompt = savedStateHandle["prompt"]
                if (__prompt == null) {
                    throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because reading from the handle returns null when the stored value
            // is null. The check below turns that case into an exception before the Int is used.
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
            // By this point each value has been smart-cast to non-null by the checks above, so the
            // constructor receives plain String and Int values.
            return GenerationFragmentArgs(__prompt, __height, __width, __filterId)
        }
    }
}
