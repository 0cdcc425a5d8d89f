/*
 * Registers GenerationViewModel with Hilt's ViewModel lookup. BindsModule enters it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the key
 * set. Both strings must stay identical to each other and to the class's full name, since the map
 * entry and the key set are matched by that text.
 */
package com.valsavo.genzart.ui.screens.main.generation.generation;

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

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.generation.GenerationViewModel")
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
      return "com.valsavo.genzart.ui.screens.main.generation.generation.GenerationViewModel";
    }
  }
}
