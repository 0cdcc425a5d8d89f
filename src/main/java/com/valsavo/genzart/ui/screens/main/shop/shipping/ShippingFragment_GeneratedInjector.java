/*
 * Declares the one method Hilt calls to inject dependencies into a ShippingFragment.
 */
package com.valsavo.genzart.ui.screens.main.shop.shipping;

public interface ShippingFragment_GeneratedInjector {
  void injectShippingFragment(ShippingFragment shippingFragment);
}
