/*
 * Builds the navigation request from the audio-generation screen to the realtime image result
 * screen, carrying the post id and image size under the action's resource id. The action class is
 * private, so callers only get it through the companion factory as NavDirections.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.generation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class GenerationAudioForRealtimeImageFragmentDirections private constructor() {
  private data class ActionGenerationAudioForRealtimeImageFragmentToRealtimeImageResultFragment(
    public val postId: String,
    public val width: Int,
    public val height: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_generationAudioForRealtimeImageFragment_to_realtimeImageResultFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read. Its keys must match the ones the result screen
        // reads.
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        return result
      }
  }

  public companion object {
    public fun
        actionGenerationAudioForRealtimeImageFragmentToRealtimeImageResultFragment(postId: String,
        width: Int, height: Int): NavDirections =
        ActionGenerationAudioForRealtimeImageFragmentToRealtimeImageResultFragment(postId, width,
        height)
  }
}
