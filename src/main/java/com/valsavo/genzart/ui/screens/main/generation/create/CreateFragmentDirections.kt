/*
 * Builds the navigation actions that leave the create screen. Only the generation action carries
 * arguments, packed into a Bundle. The paywall and reference-image actions carry just an action
 * id.
 */
package com.valsavo.genzart.ui.screens.main.generation.create

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

/**
 * The private constructor blocks instances, so callers use only the companion factories.
 */
class CreateFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when all four arguments match.
   */
  private data class ActionCreateFragmentToGenerationFragment(
    public val prompt: String,
    public val height: Int,
    public val width: Int,
    public val filterId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createFragment_to_generationFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each access. Its keys must match the argument names the
        // generation destination reads.
        val result = Bundle()
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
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
     * ActionOnlyNavDirections holds only the action id, so its arguments are always empty.
     */
    public fun actionToPaywallFromCreatePost(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_paywall_from_create_post)

    public fun toReferenceImageFromResult(): NavDirections =
        ActionOnlyNavDirections(R.id.to_reference_image_from_result)
  }
}
