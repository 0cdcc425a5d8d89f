/*
 * Registers RealtimeImageResultViewModel with Hilt's view model map. BindsModule puts the view
 * model into the HiltViewModelMap multibinding keyed by its fully qualified name, and KeyModule
 * contributes that same name to the key set.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RealtimeImageResultViewModel_HiltModules {
  private RealtimeImageResultViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string returned by provide below, character for character, or
     * the key set and the map entry will not line up.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.story.text.result.RealtimeImageResultViewModel")
    public abstract ViewModel binds(RealtimeImageResultViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.story.text.result.RealtimeImageResultViewModel";
    }
  }
}
