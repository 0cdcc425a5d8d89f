/*
 * Builds the navigation action from welcome to subscriptions. The companion factory wraps the flag
 * in a private data class, which exposes the action id and puts the flag into a bundle.
 */
package com.valsavo.genzart.ui.screens.splash.welcome

import android.os.Bundle

import androidx.navigation.NavDirections

import com.braralix.genzart.R

public class WelcomeFragmentDirections private constructor() {
  private data class ActionToSubscriptionsFromWelcome(
    public val isWelcomeScreen: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_subscriptions_from_welcome

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new bundle.
        val result = Bundle()
        result.putBoolean("isWelcomeScreen", this.isWelcomeScreen)
        return result
      }
  }

  public companion object {
    public fun actionToSubscriptionsFromWelcome(isWelcomeScreen: Boolean = false): NavDirections
        = ActionToSubscriptionsFromWelcome(isWelcomeScreen)
  }
}
