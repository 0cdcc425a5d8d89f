/*
 * Registers ShopSettingsViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to the matching key set.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopSettingsViewModel_HiltModules {
  private ShopSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.shop.settings.ShopSettingsViewModel")
    public abstract ViewModel binds(ShopSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {

      // Must equal the StringKey on BindsModule.binds exactly, so that the key-set entry names the
      // same map entry.
      return "com.valsavo.genzart.ui.screens.main.shop.settings.ShopSettingsViewModel";
    }
  }
}
