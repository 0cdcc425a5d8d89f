/*
 * Exposes the global action to the avatar creation screen by delegating to
 * NavAvatarCreationDirections; the private constructor leaves the companion as the only entry
 * point.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import androidx.navigation.NavDirections

import com.braralix.genzart.NavAvatarCreationDirections

class AvatarCropFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAvatarCreationFragment(): NavDirections =
        NavAvatarCreationDirections.actionGlobalToAvatarCreationFragment()
  }
}
