/*
 * Wraps the auth screen's two navigation action ids as NavDirections that carry no arguments,
 * reached through the companion object because the private constructor blocks instances.
 */
package com.valsavo.genzart.ui.screens.splash.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class AuthFragmentDirections private constructor() {
  public companion object {
    public fun toMainFromAuth(): NavDirections = ActionOnlyNavDirections(R.id.to_main_from_auth)

    public fun toWelcomeFromAuth(): NavDirections = ActionOnlyNavDirections(R.id.to_welcome_from_auth)
  }
}
