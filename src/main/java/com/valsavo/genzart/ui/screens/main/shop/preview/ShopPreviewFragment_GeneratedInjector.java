/*
 * Declares the one method Hilt calls to inject dependencies into a ShopPreviewFragment.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview;

public interface ShopPreviewFragment_GeneratedInjector {
  void injectShopPreviewFragment(ShopPreviewFragment shopPreviewFragment);
}
