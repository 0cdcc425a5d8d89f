/*
 * Registers OtherProfileViewModel for Hilt's view-model lookup under its fully qualified class
 * name.
 */
package com.valsavo.genzart.ui.screens.main.profile.other;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtherProfileViewModel_HiltModules {
  private OtherProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds OtherProfileViewModel into the HiltViewModelMap-qualified map of ViewModel, keyed by
     * this class-name string. The key must equal the string KeyModule contributes to the key set.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileViewModel")
    public abstract ViewModel binds(OtherProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to the key set. Moving or renaming the class means updating
     * this string and the map key above together.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileViewModel";
    }
  }
}
