/*
 * Builds the navigation requests that leave the create screen. Each companion factory returns a
 * NavDirections that pairs an action id with an argument Bundle, which a NavController uses to
 * open the target screen. Two actions carry data through private data classes, and the other two
 * carry only their id.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class CreateFragmentDirections private constructor() {
  private data class ActionCreateFragmentToGenerationFragment(
    public val prompt: String,
    public val height: Int,
    public val width: Int,
    public val filterId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createFragment_to_generationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read, so callers can change it without affecting this
        // object. The string keys must match the argument names the destination reads.
        val result = Bundle()
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        return result
      }
  }

  private data class ActionFragmentCreateToNavTextStoryGeneration(
    public val width: Int,
    public val height: Int,
    public val filterId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_create_to_nav_text_story_generation

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        result.putString("filterId", this.filterId)
        return result
      }
  }

  public companion object {
    public fun actionCreateFragmentToGenerationFragment(
      prompt: String,
      height: Int,
      width: Int,
      filterId: String,
    ): NavDirections = ActionCreateFragmentToGenerationFragment(prompt, height, width, filterId)

    /**
     * Takes width before height, the reverse of the generation action, so passing positional
     * arguments in the wrong order silently swaps the dimensions.
     */
    public fun actionFragmentCreateToNavTextStoryGeneration(
      width: Int,
      height: Int,
      filterId: String,
    ): NavDirections = ActionFragmentCreateToNavTextStoryGeneration(width, height, filterId)

    /**
     * These actions pass no arguments, so their arguments property is an empty Bundle.
     */
    public fun actionToPaywallFromCreatePost(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_paywall_from_create_post)

    public fun toReferenceImageFromResult(): NavDirections =
        ActionOnlyNavDirections(R.id.to_reference_image_from_result)
  }
}
