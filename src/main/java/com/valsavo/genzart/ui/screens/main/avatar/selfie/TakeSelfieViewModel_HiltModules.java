/*
 * Registers TakeSelfieViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into the map under its class-name key, and KeyModule contributes
 * the same key to the key set.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TakeSelfieViewModel_HiltModules {
  private TakeSelfieViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.avatar.selfie.TakeSelfieViewModel")
    public abstract ViewModel binds(TakeSelfieViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey string in BindsModule.
      return "com.valsavo.genzart.ui.screens.main.avatar.selfie.TakeSelfieViewModel";
    }
  }
}
