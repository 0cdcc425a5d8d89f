package com.valsavo.genzart.ui.screens.main.paywall.coins;

/**
 * An interface to inject the object.
 */
public interface CoinsFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; it takes the fragment it fills and returns nothing.
   */
  void injectCoinsFragment(CoinsFragment coinsFragment);
}
