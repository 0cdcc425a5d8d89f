/*
 * Builds the navigation directions for the selfie fragment. The global action hands off to the
 * avatar creation graph's own directions, and the reference action wraps a plain action id.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.NavAvatarCreationDirections
import com.braralix.genzart.R

class TakeSelfieFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAvatarCreationFragment(): NavDirections =
        NavAvatarCreationDirections.actionGlobalToAvatarCreationFragment()

    /**
     * ActionOnlyNavDirections carries only the action id and passes no arguments.
     */
    fun actionTakeSelfieFragmentToAvatarReferenceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_takeSelfieFragment_to_avatarReferenceFragment)
  }
}
