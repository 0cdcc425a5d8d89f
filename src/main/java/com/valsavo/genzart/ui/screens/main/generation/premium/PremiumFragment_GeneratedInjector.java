/*
 * Declares the injection entry point a Hilt component implements for PremiumFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium;

public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
