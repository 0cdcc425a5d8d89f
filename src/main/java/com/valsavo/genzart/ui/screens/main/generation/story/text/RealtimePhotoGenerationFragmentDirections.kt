/*
 * Builds the navigation directions out of the realtime photo generation screen: one to a settings
 * dialog that carries no arguments, and one to an image result destination that carries five
 * values. The outer constructor is private, so callers reach both through the companion functions.
 * The second function wraps its values in a private data class whose arguments getter packs them
 * into a fresh Bundle on every read.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class RealtimePhotoGenerationFragmentDirections private constructor() {
  public companion object {
    public fun actionRealtimePhotoGenerationFragmentToRealtimeSettingsDialogFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_realtimePhotoGenerationFragment_to_realtimeSettingsDialogFragment)

    public fun actionRealtimePhotoGenerationFragmentToNavImageResult(
      imageUrl: String,
      prompt: String,
      height: Int,
      width: Int,
      filterId: String,
    ): NavDirections =
        ActionRealtimePhotoGenerationFragmentToNavImageResult(imageUrl, prompt, height, width,
            filterId)
  }

  private data class ActionRealtimePhotoGenerationFragmentToNavImageResult(
    public val imageUrl: String,
    public val prompt: String,
    public val height: Int,
    public val width: Int,
    public val filterId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_realtimePhotoGenerationFragment_to_nav_image_result

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A receiver must look values up under these exact key strings, and must read height and
        // width as ints because they are stored with putInt.
        result.putString("imageUrl", this.imageUrl)
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        return result
      }
  }
}
