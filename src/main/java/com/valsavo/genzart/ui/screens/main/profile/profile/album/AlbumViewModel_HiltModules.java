/*
 * Registers AlbumViewModel with Hilt's view model lookup. BindsModule maps the class-name key to
 * the instance, and KeyModule adds the same name to the key set.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlbumViewModel_HiltModules {
  private AlbumViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.profile.profile.album.AlbumViewModel")
    public abstract ViewModel binds(AlbumViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Contributes this name to the set of view model keys Hilt knows about.
      return "com.valsavo.genzart.ui.screens.main.profile.profile.album.AlbumViewModel";
    }
  }
}
