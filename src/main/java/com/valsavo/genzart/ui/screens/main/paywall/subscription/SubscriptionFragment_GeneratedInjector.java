package com.valsavo.genzart.ui.screens.main.paywall.subscription;

/**
 * An interface to inject the object.
 */
public interface SubscriptionFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; it takes the fragment it fills and returns nothing.
   */
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
