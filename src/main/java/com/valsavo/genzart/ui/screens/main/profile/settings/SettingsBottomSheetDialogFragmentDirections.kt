/*
 * Gives this sheet its edit-profile navigation action by delegating to the profile graph's shared
 * action.
 */
package com.valsavo.genzart.ui.screens.main.profile.settings

import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections

public class SettingsBottomSheetDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionToEditProfileFragment(): NavDirections =
        NavProfileDirections.actionToEditProfileFragment()
  }
}
