/*
 * Builds the navigation action from the generation screen to the result screen, wrapping the image
 * URL in a NavDirections object that a NavController can navigate with.
 */
package com.valsavo.genzart.ui.screens.main.generation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class GenerationFragmentDirections private constructor() {
  private data class ActionGenerationFragmentToResultFragment(
    public val imageUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_generationFragment_to_resultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen gets the URL under the key "imageUrl".
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  public companion object {
    public fun actionGenerationFragmentToResultFragment(imageUrl: String): NavDirections =
        ActionGenerationFragmentToResultFragment(imageUrl)
  }
}
