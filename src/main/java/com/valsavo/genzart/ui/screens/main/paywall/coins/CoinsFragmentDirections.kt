/*
 * Builds the argument-free navigation action that leads from the coins screen to the subscriptions
 * screen.
 */
package com.valsavo.genzart.ui.screens.main.paywall.coins

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class CoinsFragmentDirections private constructor() {
  companion object {
    public fun toSubscriptionsFromCoins(): NavDirections =
        ActionOnlyNavDirections(R.id.to_subscriptions_from_coins)
  }
}
