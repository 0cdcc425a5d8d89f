/*
 * Offers the single navigation action from the generation screen to the paywall subscriptions
 * destination. It carries no arguments, and the private constructor leaves only the companion
 * function usable.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class GenerationFragmentDirections private constructor() {
  companion object {
    fun actionFragmentImageGenerationToNavPaywallSubscriptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_image_generation_to_nav_paywall_subscriptions)
  }
}
