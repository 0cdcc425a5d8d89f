/*
 * Declares the one method Hilt calls to inject dependencies into a ShopSettingsFragment.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings;

public interface ShopSettingsFragment_GeneratedInjector {
  void injectShopSettingsFragment(ShopSettingsFragment shopSettingsFragment);
}
