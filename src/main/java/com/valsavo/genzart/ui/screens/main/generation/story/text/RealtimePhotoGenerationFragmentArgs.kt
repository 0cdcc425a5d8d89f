/*
 * Holds the three required navigation arguments of the realtime generation screen and converts
 * them to and from a Bundle and a SavedStateHandle under the keys "width", "height" and
 * "filterId". toBundle and toSavedStateHandle write all three fields. fromBundle and
 * fromSavedStateHandle read them back and throw IllegalArgumentException if any key is absent or
 * filterId is null. There are no default values, so every instance built by these factories
 * carries all three values.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RealtimePhotoGenerationFragmentArgs(

    val width: Int,

    val height: Int,

    val filterId: String,
) : NavArgs {

    /**
     * Uses the same key strings that fromBundle reads, so a round trip returns equal args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        result.putString("filterId", this.filterId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["width"] = this.width
        result["height"] = this.height
        result["filterId"] = this.filterId
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RealtimePhotoGenerationFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.setClassLoader(RealtimePhotoGenerationFragmentArgs::class.java.classLoader)
            val __width : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would silently become a zero width.
            if (bundle.containsKey("width")) {
                __width = bundle.getInt("width")
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val __height : Int
            if (bundle.containsKey("height")) {
                __height = bundle.getInt("height")
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
            }
            val __filterId : String?
            if (bundle.containsKey("filterId")) {
                __filterId = bundle.getString("filterId")
                // A key present with a null string is rejected just like a missing key.
                if (__filterId == null) {
                    throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding width 512, height 768 and filterId "a" yields args
            // with width 512, height 768 and filterId "a".
            return RealtimePhotoGenerationFragmentArgs(__width, __height, __filterId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RealtimePhotoGenerationFragmentArgs {
            // Declared nullable because the handle's get returns a nullable value, so a key stored
            // with null passes contains but fails the check below.
            val __width : Int?
            if (savedStateHandle.contains("width")) {
                __width = savedStateHandle["width"]
                // Unlike the Bundle path, a stored null width is rejected here, because an Int
                // field cannot hold null.
                if (__width == null) {
                    throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val __height : Int?
            if (savedStateHandle.contains("height")) {
                __height = savedStateHandle["height"]
                if (__height == null) {
                    throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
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
            // Reaching this line means every contains and null check passed, so all three values
            // are non-null.
            return RealtimePhotoGenerationFragmentArgs(__width, __height, __filterId)
        }
    }
}
