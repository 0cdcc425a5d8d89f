/*
 * Registers AvatarPortraitGenerationViewModel with Hilt's view model lookup. BindsModule binds the
 * instance into a map keyed by the fully qualified class name, and KeyModule contributes the same
 * name to a key set.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvatarPortraitGenerationViewModel_HiltModules {
  private AvatarPortraitGenerationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.avatar.portrait.generation.AvatarPortraitGenerationViewModel")
    public abstract ViewModel binds(AvatarPortraitGenerationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character; after a rename or package
      // move, both strings need the same update.
      return "com.valsavo.genzart.ui.screens.main.avatar.portrait.generation.AvatarPortraitGenerationViewModel";
    }
  }
}
