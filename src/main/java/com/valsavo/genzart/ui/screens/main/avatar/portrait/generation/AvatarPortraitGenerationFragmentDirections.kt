/*
 * Offers the two navigation exits from the portrait generation screen. One delegates to the global
 * action that returns to avatar creation. The other builds an argument-free action toward the
 * subscription paywall. Only the companion functions are usable, because the constructor is
 * private.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.generation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.NavAvatarCreationDirections
import com.braralix.genzart.R

class AvatarPortraitGenerationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToAvatarCreationFragment(): NavDirections {
            return NavAvatarCreationDirections.actionGlobalToAvatarCreationFragment()
        }

        fun actionAvatarPortraitGenerationFragmentToNavPaywallSubscriptions():
                NavDirections = ActionOnlyNavDirections(R.id.action_avatarPortraitGenerationFragment_to_nav_paywall_subscriptions)
    }
}
