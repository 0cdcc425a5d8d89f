/*
 * Builds the navigation action from the reference-image screen to the modify screen. The companion
 * factory is the only way in, because the class constructor is private. It wraps the post id,
 * image url and reference flag in a private NavDirections, which exposes them as a Bundle tied to
 * the to_modify_from_reference_image action id.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class ReferenceImageFragmentDirections private constructor() {
    private data class ToModifyFromReferenceImage(
        val postId: String,
        val postImageUrl: String,
        val isReferenceImage: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_modify_from_reference_image

        /**
         * A fresh Bundle is built on every read, with the three values stored under the keys
         * "postId", "postImageUrl" and "isReferenceImage".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("postId", this.postId)
                result.putString("postImageUrl", this.postImageUrl)
                result.putBoolean("isReferenceImage", this.isReferenceImage)
                return result
            }
    }

    companion object {
        /**
         * The flag defaults to false, so callers that omit it send false. ReferenceImageFragment
         * always passes true.
         */
        fun toModifyFromReferenceImage(
            postId: String,
            postImageUrl: String,
            isReferenceImage: Boolean = false,
        ): NavDirections =
            ToModifyFromReferenceImage(
                postId = postId,
                postImageUrl = postImageUrl,
                isReferenceImage = isReferenceImage,
            )
    }
}
