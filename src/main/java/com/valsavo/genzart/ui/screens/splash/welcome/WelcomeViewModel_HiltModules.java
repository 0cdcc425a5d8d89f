/*
 * Registers WelcomeViewModel with Hilt's ViewModel support through two Dagger modules. KeyModule
 * adds the class's fully qualified name to the key set, and BindsModule puts the WelcomeViewModel
 * instance into the ViewModel map under the same string. The two strings are written out
 * separately, so renaming or moving the class means changing both.
 */
package com.valsavo.genzart.ui.screens.splash.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.splash.welcome.WelcomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.splash.welcome.WelcomeViewModel")
    public abstract ViewModel binds(WelcomeViewModel vm);
  }
}
