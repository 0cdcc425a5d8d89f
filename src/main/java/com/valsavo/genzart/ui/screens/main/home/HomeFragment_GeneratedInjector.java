/*
 * Declares one method through which an implementing component injects a HomeFragment.
 */
package com.valsavo.genzart.ui.screens.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
