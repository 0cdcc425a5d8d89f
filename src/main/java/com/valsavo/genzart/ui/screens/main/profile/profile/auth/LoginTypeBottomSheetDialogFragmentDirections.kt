/*
 * Exposes the profile graph's edit-profile navigation action from this sheet by delegating
 * directly to NavProfileDirections; the private constructor blocks instances.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth

import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections

class LoginTypeBottomSheetDialogFragmentDirections private constructor() {
    companion object {
        fun actionToEditProfileFragment(): NavDirections = NavProfileDirections.actionToEditProfileFragment()
    }
}
