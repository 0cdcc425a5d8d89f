/*
 * Handles the terms-of-service tap. It logs its click event, then asks the view model to open the
 * terms link with the same context.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import android.content.Context

private class PremiumTermsClick(
  private val viewModel: SubscriptionViewModel,
  private val context: Context,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.sendButtonClickEvent(
        context, "Purchase_With_Reviews_ToS_Button",
    )
    viewModel.onTermsLink(context)
  }
}
