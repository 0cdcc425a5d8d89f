/*
 * Holds the navigation action from splash to the main activity. The private constructor means
 * callers can only use the companion factory.
 */
package com.valsavo.genzart.ui.screens.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.braralix.genzart.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun toMainActivity(): NavDirections = ActionOnlyNavDirections(R.id.to_main_activity)
  }
}
