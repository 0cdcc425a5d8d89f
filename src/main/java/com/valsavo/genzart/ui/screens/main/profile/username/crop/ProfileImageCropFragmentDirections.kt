/*
 * Exposes the crop screen's one navigation action, to edit profile, by delegating to
 * NavProfileDirections.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop

import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections

class ProfileImageCropFragmentDirections private constructor() {
  companion object {
    fun actionToEditProfileFragment(): NavDirections =
        NavProfileDirections.actionToEditProfileFragment()
  }
}
