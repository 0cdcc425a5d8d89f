/*
 * Builds the navigation action from the reference-image screen to the modify screen. It packs the
 * post id, image URL and reference flag into a Bundle under fixed keys.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class ReferenceImageFragmentDirections private constructor() {
  private data class ToModifyFromReferenceImage(
    public val postId: String,
    public val postImageUrl: String,
    public val isReferenceImage: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_modify_from_reference_image

    /**
     * A new Bundle is built on each read, and these keys must match the destination's argument
     * names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putString("postImageUrl", this.postImageUrl)
        result.putBoolean("isReferenceImage", this.isReferenceImage)
        return result
      }
  }

  public companion object {
    /**
     * isReferenceImage defaults to false, while ReferenceImageFragment passes true.
     */
    public fun toModifyFromReferenceImage(
      postId: String,
      postImageUrl: String,
      isReferenceImage: Boolean = false,
    ): NavDirections = ToModifyFromReferenceImage(
      postId,
      postImageUrl,
      isReferenceImage
    )
  }
}
