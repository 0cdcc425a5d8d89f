/*
 * Declares the single method that supplies dependencies to a given PaymentFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment fragment);
}
