/*
 * Builds the navigation action from the audio prompt screen to the audio generation screen,
 * carrying the prompt, post id, width, height and music flag. The constructor and the action class
 * are private, so callers can only get a NavDirections through the companion factory. The
 * receiving screen reads these values back from the Bundle by the same keys.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class CreateAudioForRealtimeImageFragmentDirections private constructor() {
  private data class ActionCreateAudioForRealtimeImageFragmentToGenerationAudioForRealtimeImageFragment(
    public val audioPrompt: String,
    public val postId: String,
    public val width: Int,
    public val height: Int,
    public val isMusic: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_createAudioForRealtimeImageFragment_to_generationAudioForRealtimeImageFragment

    /**
     * A new Bundle is built on every read. The string keys must match the argument names the
     * destination reads, or those arguments will be missing there.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("audioPrompt", this.audioPrompt)
        result.putString("postId", this.postId)
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        result.putBoolean("isMusic", this.isMusic)
        return result
      }
  }

  public companion object {
    /**
     * Returns the data class typed only as NavDirections. Two calls with equal arguments give
     * equal directions.
     */
    public fun actionCreateAudioForRealtimeImageFragmentToGenerationAudioForRealtimeImageFragment(
      audioPrompt: String,
      postId: String,
      width: Int,
      height: Int,
      isMusic: Boolean,
    ): NavDirections =
        ActionCreateAudioForRealtimeImageFragmentToGenerationAudioForRealtimeImageFragment(audioPrompt,
        postId, width, height, isMusic)
  }
}
