/*
 * Carries the required integer orderId argument for the payment screen. It converts the argument
 * to and from a Bundle or a SavedStateHandle, and all four conversions use the same "orderId" key.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentFragmentArgs(
  val orderId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("orderId", this.orderId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(PaymentFragmentArgs::class.java.classLoader)
      val __orderId : Int
      // A missing key throws instead of falling back, because the argument has no default value.
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getInt("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return PaymentFragmentArgs(__orderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFragmentArgs {
      val __orderId : Int?
      if (savedStateHandle.contains("orderId")) {
        // The key can be present with a null value, and that is rejected because orderId is a
        // non-null Int.
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return PaymentFragmentArgs(__orderId)
    }
  }
}
