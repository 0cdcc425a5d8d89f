/*
 * Registers AvatarPortraitResultViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class-name key to the view model binding, and KeyModule adds the same key
 * to Hilt's key set.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvatarPortraitResultViewModel_HiltModules {
  private AvatarPortraitResultViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.avatar.portrait.result.AvatarPortraitResultViewModel")
    public abstract ViewModel binds(AvatarPortraitResultViewModel vm);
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
      return "com.valsavo.genzart.ui.screens.main.avatar.portrait.result.AvatarPortraitResultViewModel";
    }
  }
}
