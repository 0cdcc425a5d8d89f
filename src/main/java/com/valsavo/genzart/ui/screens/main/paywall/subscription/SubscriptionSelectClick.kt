/*
 * Binds one fixed plan to a no-argument click handler, so each plan's row can call the shared
 * selection callback with its own plan.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import com.valsavo.genzart.usecase.subscription.SubscriptionPlan

private class SubscriptionSelectClick(
  private val onSubscriptionSelected: (SubscriptionPlan) -> Unit,
  private val subscription: SubscriptionPlan,
) : Function0<Unit> {
  override fun invoke() {
    onSubscriptionSelected.invoke(subscription)
  }
}
