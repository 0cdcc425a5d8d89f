/*
 * Exposes this screen's single navigation action by delegating to NavProfileDirections for the
 * edit-profile route; the private constructor leaves only the companion for use.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar

import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections

class AvatarDetailsFragmentDirections private constructor() {
  companion object {
    fun actionToEditProfileFragment(): NavDirections = NavProfileDirections.actionToEditProfileFragment()
  }
}
