/*
 * Registers ResultModifyViewModel for Hilt's view model lookup through two Dagger modules.
 * BindsModule binds it into the ViewModel map keyed by its fully qualified class name, and
 * KeyModule adds the same name to the key set. Private constructors stop the holder class and both
 * modules from being instantiated.
 */
package com.valsavo.genzart.ui.screens.main.modify.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResultModifyViewModel_HiltModules {
  private ResultModifyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.modify.result.ResultModifyViewModel")
    public abstract ViewModel binds(ResultModifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.modify.result.ResultModifyViewModel";
    }
  }
}
