/*
 * Builds the navigation step from the add-music screen to audio generation. The companion function
 * packs the audio prompt, the post's fields and the music and story flags into a private data
 * class. The navigation controller then reads that class's actionId and arguments Bundle.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

/**
 * Holds the navigation action leaving the add-music screen; the private constructor prevents
 * instances, so it is used only through the companion.
 */
public class CreateAudioFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal, and callers only ever see it
   * as NavDirections.
   */
  private data class ActionCreateAudioFragmentToGenerationAudioFragment(
    public val audioPrompt: String,
    public val postId: String,
    public val imageUrl: String,
    public val prompt: String,
    public val height: Int,
    public val width: Int,
    public val filterId: String,
    public val isMusic: Boolean,
    public val isStory: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createAudioFragment_to_generationAudioFragment

    /**
     * Built fresh on each access; the keys must match what the audio generation screen reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // audioPrompt and isMusic are the two values this action adds to the seven fields that
        // CreateAudioFragmentArgs also holds.
        result.putString("audioPrompt", this.audioPrompt)
        result.putString("postId", this.postId)
        result.putString("imageUrl", this.imageUrl)
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        result.putBoolean("isMusic", this.isMusic)
        result.putBoolean("isStory", this.isStory)
        return result
      }
  }

  public companion object {
    public fun actionCreateAudioFragmentToGenerationAudioFragment(
      audioPrompt: String,
      postId: String,
      imageUrl: String,
      prompt: String,
      height: Int,
      width: Int,
      filterId: String,
      isMusic: Boolean,
      isStory: Boolean,
    ): NavDirections = ActionCreateAudioFragmentToGenerationAudioFragment(audioPrompt, postId,
        imageUrl, prompt, height, width, filterId, isMusic, isStory)
  }
}
