/*
 * Builds the navigation action from the draft modify screen to the segmentation modify screen,
 * packing the post id and reference-image flag into a Bundle. Callers can only reach it through
 * the companion factory, because both the outer constructor and the action class are private.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class DraftModifyFragmentDirections private constructor() {
  private data class ToSegmentationModifyFromDraftModify(
    public val postId: String,
    public val isReferenceImage: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_segmentation_modify_from_draft_modify

    /**
     * A new Bundle is built on every read, so no two callers share one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putBoolean("isReferenceImage", this.isReferenceImage)
        return result
      }
  }

  public companion object {
    public
        fun toSegmentationModifyFromDraftModify(postId: String, isReferenceImage: Boolean = false):
        NavDirections = ToSegmentationModifyFromDraftModify(postId, isReferenceImage)
  }
}
