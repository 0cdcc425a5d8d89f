/*
 * Holds the post id for the details screen and moves it in and out of a Bundle or a
 * SavedStateHandle under the single key "post_id". Each pair of methods mirrors the other. The
 * readers throw IllegalArgumentException when the key is absent or maps to null, so writing and
 * then reading gives back an equal instance.
 */
package com.valsavo.genzart.ui.screens.main.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the post details screen.
 */
data class PostDetailsFragmentArgs(
    val postId: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("post_id", this.postId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("post_id", this.postId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // values unparcelled from it resolve against that loader.
            bundle.classLoader = PostDetailsFragmentArgs::class.java.classLoader
            val __postId : String?
            if (bundle.containsKey("post_id")) {
                __postId = bundle.getString("post_id")
                // A key that is present but mapped to null is rejected the same way as a missing
                // key, which keeps postId non-null.
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"post_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            return PostDetailsFragmentArgs(__postId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostDetailsFragmentArgs {
            val __postId : String?
            if (savedStateHandle.contains("post_id")) {
                __postId = savedStateHandle["post_id"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"post_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            return PostDetailsFragmentArgs(__postId)
        }
    }
}
