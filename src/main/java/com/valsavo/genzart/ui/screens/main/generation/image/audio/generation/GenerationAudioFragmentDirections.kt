/*
 * Builds the navigation action from the audio generation screen to the result screen. Outside code
 * creates the private action class only through the companion factory. Its actionId selects the
 * target, and its arguments carry five values under the same keys GenerationAudioFragmentArgs uses
 * for those fields.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.generation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

public class GenerationAudioFragmentDirections private constructor() {
  private data class ActionGenerationAudioFragmentToFragmentResult(
    public val prompt: String,
    public val height: Int,
    public val width: Int,
    public val filterId: String,
    public val imageUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_generationAudioFragment_to_fragment_result

    /**
     * A new Bundle is built on every read of this property.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  public companion object {
    public fun actionGenerationAudioFragmentToFragmentResult(
      prompt: String,
      height: Int,
      width: Int,
      filterId: String,
      imageUrl: String,
    ): NavDirections = ActionGenerationAudioFragmentToFragmentResult(prompt, height, width, filterId,
        imageUrl)
  }
}
