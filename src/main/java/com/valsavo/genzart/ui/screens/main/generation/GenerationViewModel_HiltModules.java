/*
 * Registers GenerationViewModel with Hilt's view-model lookup. One module binds it into a map
 * under its fully qualified class name, and the other adds that same name to a key set.
 */
package com.valsavo.genzart.ui.screens.main.generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenerationViewModel_HiltModules {
  private GenerationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must match the literal in KeyModule.provide() exactly, so a rename or
     * package move has to update both.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel")
    public abstract ViewModel binds(GenerationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel";
    }
  }
}
