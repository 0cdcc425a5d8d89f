/*
 * Two Dagger modules register MainViewModel with Hilt's view model lookup. BindsModule adds the
 * view model to a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule
 * adds the same name to a key set. The two strings must stay identical for the lookup to line up.
 */
package com.valsavo.genzart.ui.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated.
   */
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must equal the StringKey used in BindsModule.
      return "com.valsavo.genzart.ui.screens.main.MainViewModel";
    }
  }
}
