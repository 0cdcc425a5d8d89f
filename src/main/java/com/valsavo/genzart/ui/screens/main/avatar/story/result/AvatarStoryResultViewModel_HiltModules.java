/*
 * Makes AvatarStoryResultViewModel discoverable by Hilt: KeyModule contributes its fully qualified
 * class name to the ViewModel key set, and BindsModule places the ViewModel into the map under
 * that same string.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvatarStoryResultViewModel_HiltModules {
  private AvatarStoryResultViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds character for character, so the key resolves to this
      // map entry.
      return "com.valsavo.genzart.ui.screens.main.avatar.story.result.AvatarStoryResultViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.avatar.story.result.AvatarStoryResultViewModel")
    public abstract ViewModel binds(AvatarStoryResultViewModel viewModel);
  }
}
