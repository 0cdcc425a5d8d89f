/*
 * Carries a post id plus a width and height as navigation arguments, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "postId", "width" and "height". The to-methods
 * write all three keys, and the from-methods read them back by the same strings. Reading throws
 * IllegalArgumentException when any key is absent or holds null, so every argument is required and
 * has no fallback value.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RealtimeImageResultFragmentArgs(
    val postId: String,
    val width: Int,
    val height: Int,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        putString("postId", this@RealtimeImageResultFragmentArgs.postId)
        putInt("width", this@RealtimeImageResultFragmentArgs.width)
        putInt("height", this@RealtimeImageResultFragmentArgs.height)
    }

    /**
     * Writes the same three keys as toBundle, so fromSavedStateHandle can rebuild an equal
     * instance from the result.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("postId", this@RealtimeImageResultFragmentArgs.postId)
        set("width", this@RealtimeImageResultFragmentArgs.width)
        set("height", this@RealtimeImageResultFragmentArgs.height)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RealtimeImageResultFragmentArgs {
            // Sets the class loader the Bundle uses when unparcelling its contents, and does so
            // before any key is read.
            bundle.classLoader = RealtimeImageResultFragmentArgs::class.java.classLoader
            val __postId : String?
            if (bundle.containsKey("postId")) {
                __postId = bundle.getString("postId")
                // A present key can still map to null, so presence alone does not make postId
                // usable.
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            val __width : Int
            if (bundle.containsKey("width")) {
                // containsKey only proves the key exists; if it holds a non-Int value, getInt
                // returns 0 instead of throwing, so width would become 0.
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

            return RealtimeImageResultFragmentArgs(
                postId = __postId,
                width = __width,
                height = __height
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RealtimeImageResultFragmentArgs {
            val __postId : String?
            if (savedStateHandle.contains("postId")) {
                __postId = savedStateHandle["postId"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            val __width : Int?
            if (savedStateHandle.contains("width")) {
                __width = savedStateHandle["width"]
                // Unlike the Bundle path, the handle can store an explicit null for an Int key, so
                // null must be rejected here as well.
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

            // Each branch above either assigned a non-null value or threw, so all three values
            // reach the constructor as non-null.
            return RealtimeImageResultFragmentArgs(
                postId = __postId,
                width = __width,
                height = __height
            )
        }
    }
}
