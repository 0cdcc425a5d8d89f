package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

/**
 * The private constructor leaves the companion factory as the only way to build these directions.
 */
class SegmentationModifyFragmentDirections private constructor() {

    /**
     * Kept private so callers get only the NavDirections interface through the factory, and the
     * constructor defaults stay in one place.
     */
    private data class ToMasksModifyFromSegmentationModify(
        val requestId: String,
        val postId: String,
        val isReferenceImage: Boolean = false,
    ) : NavDirections {

        override val actionId: Int = R.id.to_masks_modify_from_segmentation_modify

        /**
         * A new Bundle is built on each read, so changing the returned bundle does not change
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key names must match the argument names declared for the destination of
                // this action in the navigation graph.
                result.putString("requestId", this.requestId)
                result.putString("postId", this.postId)
                result.putBoolean("isReferenceImage", this.isReferenceImage)
                return result
            }
    }

    companion object {

        /**
         * A function which allows you to navigate to the masks modify screen.
         * @param requestId The ID of a request.
         * @param postId The ID of a post.
         * @param isReferenceImage A flag, specifying if the image is a reference image or not.
         */
        fun toMasksModifyFromSegmentationModify(
            requestId: String,
            postId: String,
            isReferenceImage: Boolean = false,
        ): NavDirections =
            ToMasksModifyFromSegmentationModify(requestId, postId, isReferenceImage)
    }
}
