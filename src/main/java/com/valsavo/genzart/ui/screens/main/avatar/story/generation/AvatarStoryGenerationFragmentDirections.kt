/*
 * Supplies the navigation actions for the avatar story generation screen. One reuses the shared
 * global action to avatar creation, and the other wraps a fixed action id that leads to the
 * subscription paywall graph.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.generation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.braralix.genzart.NavAvatarCreationDirections
import com.braralix.genzart.R

class AvatarStoryGenerationFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalToAvatarCreationFragment(): NavDirections =
        NavAvatarCreationDirections.actionGlobalToAvatarCreationFragment()

    public fun actionAvatarStoryGenerationFragmentToNavPaywallSubscriptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_avatarStoryGenerationFragment_to_nav_paywall_subscriptions)
  }
}
