package com.valsavo.genzart.ui.screens.main.paywall.stripe;

/**
 * An interface to inject the object.
 */
public interface StripeSubscriptionFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; it takes the fragment it fills and returns nothing.
   */
  void injectStripeSubscriptionFragment(StripeSubscriptionFragment stripeSubscriptionFragment);
}
