/*
 * Builds navigation directions out of the subscription screen. One action carries no arguments and
 * goes to the main activity. The other goes to the Stripe subscription destination with a user id,
 * email and subscription id. The data class is private, so callers get it only through the
 * companion factories, typed as NavDirections.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class SubscriptionFragmentDirections private constructor() {
  private data class ToStripeSubscription(
    val userId: String,
    val email: String,
    val subscriptionId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_stripe_subscription

    /**
     * Each read builds a fresh Bundle. Its string keys are the argument names the destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putString("email", this.email)
        result.putString("subscriptionId", this.subscriptionId)
        return result
      }
  }

  companion object {
    public fun toActivityMain(): NavDirections = ActionOnlyNavDirections(R.id.to_activity_main)

    public fun toStripeSubscription(
      userId: String,
      email: String,
      subscriptionId: String,
    ): NavDirections = ToStripeSubscription(userId, email, subscriptionId)
  }
}
