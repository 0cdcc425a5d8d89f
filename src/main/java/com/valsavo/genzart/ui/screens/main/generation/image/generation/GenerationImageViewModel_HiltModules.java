/*
 * Registers GenerationImageViewModel with Hilt's view model lookup, using its fully qualified
 * class name as the key in both nested modules.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenerationImageViewModel_HiltModules {
  private GenerationImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to the map Hilt consults when a screen requests one; the string
     * key must equal the name returned by KeyModule.provide so both modules refer to the same
     * entry.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerationImageViewModel")
    public abstract ViewModel binds(GenerationImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerationImageViewModel";
    }
  }
}
