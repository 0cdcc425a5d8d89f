/*
 * Handles the paywall close tap. It logs the close-button click through the view model first, then
 * runs the caller's close callback.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import android.content.Context

private class PremiumCloseClick(
  private val viewModel: SubscriptionViewModel,
  private val context: Context,
  private val onClose: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.sendButtonClickEvent(
        context, "Purchase_With_Reviews_Close_Button",
    )
    onClose.invoke()
  }
}
