/*
 * Registers CreateScreenViewModel with Hilt's view model support: BindsModule puts it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to the key
 * set.
 */
package com.valsavo.genzart.ui.screens.main.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateScreenViewModel_HiltModules {
  private CreateScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.create.CreateScreenViewModel")
    public abstract ViewModel binds(CreateScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.create.CreateScreenViewModel";
    }
  }
}
