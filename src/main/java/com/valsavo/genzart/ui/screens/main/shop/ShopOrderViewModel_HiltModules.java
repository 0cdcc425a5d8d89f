/*
 * Registers ShopOrderViewModel with Hilt through two modules. One binds the class into the
 * ViewModel map keyed by its fully qualified name, and the other contributes that identical name
 * to the key set.
 */
package com.valsavo.genzart.ui.screens.main.shop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopOrderViewModel_HiltModules {
  private ShopOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel")
    public abstract ViewModel binds(ShopOrderViewModel vm);
  }

  /**
   * This module is final with a private constructor because its only provider method is static, so
   * Dagger never has to construct it.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel";
    }
  }
}
