/*
 * Registers CreateAudioViewModel for Hilt's view model lookup through two modules that use the
 * same fully qualified class name as the key.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateAudioViewModel_HiltModules {
  private CreateAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases the CreateAudioViewModel binding as a ViewModel map entry, which is why
     * the method is abstract. Its StringKey must equal the string KeyModule returns.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.image.audio.create.CreateAudioViewModel")
    public abstract ViewModel binds(CreateAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.image.audio.create.CreateAudioViewModel";
    }
  }
}
