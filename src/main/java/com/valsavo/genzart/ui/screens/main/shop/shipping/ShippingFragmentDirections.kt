/*
 * Builds the navigation directions from shipping to payment. The factory returns a private data
 * class that puts the order id in a Bundle under the "orderId" key for the
 * to_payment_from_shipping action.
 */
package com.valsavo.genzart.ui.screens.main.shop.shipping

import android.os.Bundle
import androidx.navigation.NavDirections

class ShippingFragmentDirections private constructor() {
  private data class ToPaymentFromShipping(
    val orderId: Int,
  ) : NavDirections {
    override val actionId: Int = com.braralix.genzart.R.id.to_payment_from_shipping

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        return result
      }
  }

  companion object {
    fun toPaymentFromShipping(orderId: Int): NavDirections = ToPaymentFromShipping(orderId)
  }
}
