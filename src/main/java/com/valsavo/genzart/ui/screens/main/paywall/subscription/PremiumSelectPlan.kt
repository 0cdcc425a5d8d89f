/*
 * Adapts plan selection into a one-argument callback that forwards each chosen plan unchanged to
 * the view model's selectSubscription.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import com.valsavo.genzart.usecase.subscription.SubscriptionPlan

private class PremiumSelectPlan(
  private val viewModel: SubscriptionViewModel,
) : Function1<SubscriptionPlan, Unit> {
  override fun invoke(subscription: SubscriptionPlan) {
    viewModel.selectSubscription(subscription)
  }
}
