/*
 * Carries the one required post identifier into the post details screen under the key "post_id",
 * in either a Bundle or a SavedStateHandle. The instance methods write the value, and the
 * companion readers read it back, so a round trip gives an equal instance. A missing key or a null
 * value makes the readers throw IllegalArgumentException rather than return a default.
 */
package com.valsavo.genzart.ui.screens.main.profile.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostDetailsFragmentArgs(
    val postId: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so callers never share one instance.
     */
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
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = PostDetailsFragmentArgs::class.java.classLoader
            val __postId : String?
            if (bundle.containsKey("post_id")) {
                __postId = bundle.getString("post_id")
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"post_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            return PostDetailsFragmentArgs(__postId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostDetailsFragmentArgs {
            // Follows the same checks as fromBundle, without the class-loader step.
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
