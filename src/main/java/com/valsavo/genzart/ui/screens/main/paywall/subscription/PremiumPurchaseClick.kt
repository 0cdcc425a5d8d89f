/*
 * Handles the subscribe tap. The click event is logged before the view model's subscribe action
 * starts, so the event is recorded first.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import android.content.Context

private class PremiumPurchaseClick(
  private val viewModel: SubscriptionViewModel,
  private val context: Context,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.sendButtonClickEvent(
        context, "Purchase_With_Reviews_Subscribe_Button",
    )
    viewModel.onSubscribe()
  }
}
