/*
 * Registers AvatarStoryGenerationViewModel for Hilt's ViewModel lookup: KeyModule adds its
 * class-name key to the key set, and BindsModule maps that same key to the ViewModel.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvatarStoryGenerationViewModel_HiltModules {
  private AvatarStoryGenerationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, or the key set and the map disagree for
      // this ViewModel.
      return "com.valsavo.genzart.ui.screens.main.avatar.story.generation.AvatarStoryGenerationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.avatar.story.generation.AvatarStoryGenerationViewModel")
    public abstract ViewModel binds(AvatarStoryGenerationViewModel viewModel);
  }
}
