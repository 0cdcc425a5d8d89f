/*
 * Offers a factory for the action to the edit-profile screen, carrying an action id and no
 * arguments.
 */
package com.braralix.genzart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavProfileDirections private constructor() {
  public companion object {
    public fun actionToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_editProfileFragment)
  }
}
