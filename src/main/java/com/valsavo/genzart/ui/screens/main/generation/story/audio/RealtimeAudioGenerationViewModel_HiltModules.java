/*
 * Declares two Dagger modules that make RealtimeAudioGenerationViewModel reachable through Hilt's
 * view model lookup. KeyModule adds the class's fully qualified name to the HiltViewModelMap key
 * set. BindsModule binds the view model into the ViewModel map under that same string.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers {@link RealtimeAudioGenerationViewModel} under its class name key.
 */
public final class RealtimeAudioGenerationViewModel_HiltModules {
  private RealtimeAudioGenerationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds exactly, or the key set and the map entry would not
      // line up.
      return "com.valsavo.genzart.ui.screens.main.generation.story.audio.RealtimeAudioGenerationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.story.audio.RealtimeAudioGenerationViewModel")
    public abstract ViewModel binds(
        RealtimeAudioGenerationViewModel vm);
  }
}
