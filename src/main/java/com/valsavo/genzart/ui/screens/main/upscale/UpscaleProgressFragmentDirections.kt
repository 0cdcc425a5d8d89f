/*
 * Forwards the upscale progress screen's one navigation action to the profile graph's edit-profile
 * direction; the class cannot be instantiated.
 */
package com.valsavo.genzart.ui.screens.main.upscale

import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections

class UpscaleProgressFragmentDirections private constructor() {
    companion object {
        fun actionToEditProfileFragment(): NavDirections {
            return NavProfileDirections.actionToEditProfileFragment()
        }
    }
}
