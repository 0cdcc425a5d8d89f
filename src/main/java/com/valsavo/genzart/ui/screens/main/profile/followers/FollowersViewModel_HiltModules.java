/*
 * Registers FollowersViewModel for Hilt's view-model lookup under its fully qualified class name.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FollowersViewModel_HiltModules {
  private FollowersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds FollowersViewModel into the HiltViewModelMap-qualified map of ViewModel, keyed by the
     * class-name string below. That key must equal the string KeyModule adds to the key set.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.profile.followers.FollowersViewModel")
    public abstract ViewModel binds(FollowersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to the key set. If the class is renamed or moved, this
     * string and the map key above must change together.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.profile.followers.FollowersViewModel";
    }
  }
}
