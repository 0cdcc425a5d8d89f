/*
 * Makes ProfileImageCropViewModel available to Hilt's ViewModel creation by pairing a map binding
 * with a key-set entry. Both use the same fully qualified class name, and a mismatch between them
 * would break the lookup.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileImageCropViewModel_HiltModules {
  private ProfileImageCropViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.profile.username.crop.ProfileImageCropViewModel")
    public abstract ViewModel binds(ProfileImageCropViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the HiltViewModelMap key set. This string must equal the StringKey
     * above.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.profile.username.crop.ProfileImageCropViewModel";
    }
  }
}
