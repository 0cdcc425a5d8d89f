/*
 * Registers CreateScreenViewModel for Hilt's view model lookup. BindsModule maps the class name to
 * the view model as a ViewModel, and KeyModule adds the same name to the key set.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create;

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
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.image.create.CreateScreenViewModel")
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
      // Must equal the StringKey in BindsModule exactly, so moving or renaming the class means
      // updating both strings.
      return "com.valsavo.genzart.ui.screens.main.generation.image.create.CreateScreenViewModel";
    }
  }
}
