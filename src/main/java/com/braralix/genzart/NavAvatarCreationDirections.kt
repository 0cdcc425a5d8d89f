/*
 * Exposes one factory returning argument-free NavDirections for the global action to the avatar
 * creation destination.
 */
package com.braralix.genzart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@Suppress("RemoveEmptyClassBody") public class NavAvatarCreationDirections private constructor() {
  public companion object {
    public fun actionGlobalToAvatarCreationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_avatarCreationFragment)
  }
}
