/*
 * Registers GenerationAudioViewModel for Hilt's view model lookup. Its fully qualified class name
 * serves both as the map key in BindsModule and as the set entry in KeyModule.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenerationAudioViewModel_HiltModules {
  private GenerationAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.image.audio.generation.GenerationAudioViewModel")
    public abstract ViewModel binds(GenerationAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without a KeyModule instance, whose constructor is private.
     * The returned name has to match the StringKey above character for character.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.image.audio.generation.GenerationAudioViewModel";
    }
  }
}
