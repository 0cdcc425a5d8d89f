/*
 * Builds navigation actions without arguments out of the splash fragment, each wrapping one action
 * id from the app's resources. The private constructor leaves only the companion's factory
 * functions.
 */
package com.valsavo.genzart.ui.screens.splash.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

public class SplashFragmentDirections private constructor() {
  public companion object {
    public fun actionFragmentSplashToActivityMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_splash_to_activity_main)

    public fun toAuthFromSplash(): NavDirections = ActionOnlyNavDirections(R.id.to_auth_from_splash)

    public fun toWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_welcomeFragment)
  }
}
