/*
 * Provides the one navigation action from the voice story generation screen to the paywall
 * subscriptions screen; the private constructor leaves the companion factory as the only way to
 * get it.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.generation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class VoiceStoryGenerationFragmentDirections private constructor() {
  companion object {
    fun actionVoiceStoryGenerationFragmentToNavPaywallSubscriptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_voiceStoryGenerationFragment_to_nav_paywall_subscriptions)
  }
}
