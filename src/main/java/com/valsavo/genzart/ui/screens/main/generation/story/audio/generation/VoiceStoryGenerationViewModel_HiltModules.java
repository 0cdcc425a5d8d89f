/*
 * Declares two Dagger modules that register VoiceStoryGenerationViewModel for Hilt's view model
 * lookup. KeyModule contributes the class's fully qualified name to the HiltViewModelMap key set.
 * BindsModule places the view model into the ViewModel map under the identical string key.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers {@link VoiceStoryGenerationViewModel} under its class name key.
 */
public final class VoiceStoryGenerationViewModel_HiltModules {
  private VoiceStoryGenerationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds. Moving or renaming the class needs both
      // strings updated together.
      return "com.valsavo.genzart.ui.screens.main.generation.story.audio.generation.VoiceStoryGenerationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.story.audio.generation.VoiceStoryGenerationViewModel")
    public abstract ViewModel binds(
        VoiceStoryGenerationViewModel vm);
  }
}
