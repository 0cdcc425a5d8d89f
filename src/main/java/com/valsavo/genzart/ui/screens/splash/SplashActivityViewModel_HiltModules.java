/*
 * Registers SplashActivityViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class name to the HiltViewModelMap key set. BindsModule places the instance
 * in the string-keyed ViewModel map under that same name.
 */
package com.valsavo.genzart.ui.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashActivityViewModel_HiltModules {
  private SplashActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule character for character, because the key set entry
      // and the map entry are matched by this string.
      return "com.valsavo.genzart.ui.screens.splash.SplashActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * With Binds, the existing SplashActivityViewModel binding is reused as a ViewModel, so the
     * method needs no body.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.splash.SplashActivityViewModel")
    public abstract ViewModel binds(SplashActivityViewModel vm);
  }
}
