/*
 * Handles the privacy link tap. It logs the privacy-button click event, then asks the view model
 * to open the privacy link with the same context.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import android.content.Context

private class PremiumPrivacyClick(
  private val viewModel: SubscriptionViewModel,
  private val context: Context,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.sendButtonClickEvent(
        context, "Purchase_With_Reviews_Privacy_Button",
    )
    viewModel.onPrivacyLink(context)
  }
}
