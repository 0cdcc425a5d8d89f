/*
 * Registers RealtimePhotoGenerationViewModel with Hilt's view model map. BindsModule binds the
 * view model into the HiltViewModelMap multibinding under its fully qualified name, and KeyModule
 * adds that same name to the matching key set.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RealtimePhotoGenerationViewModel_HiltModules {
  private RealtimePhotoGenerationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by provide below must be identical, or the map
     * entry and the key set will disagree.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.story.text.RealtimePhotoGenerationViewModel")
    public abstract ViewModel binds(RealtimePhotoGenerationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.story.text.RealtimePhotoGenerationViewModel";
    }
  }
}
