/*
 * Registers CreateAudioForRealtimeImageViewModel for Hilt's view model lookup through two Dagger
 * modules: BindsModule adds the instance to the map, and KeyModule adds the same class name to the
 * key set. The string in provide() must equal the map key exactly, or the key set names an entry
 * the map does not hold.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateAudioForRealtimeImageViewModel_HiltModules {
  /**
   * The class is only a namespace for the two modules; the private constructor blocks instances.
   */
  private CreateAudioForRealtimeImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts CreateAudioForRealtimeImageViewModel into the ViewModel map under its fully qualified class name.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create.CreateAudioForRealtimeImageViewModel")
    public abstract ViewModel binds(CreateAudioForRealtimeImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create.CreateAudioForRealtimeImageViewModel";
    }
  }
}
