/*
 * Registers AvatarCropViewModel with Hilt's view model lookup. BindsModule adds the instance to a
 * map under its fully qualified class name, and KeyModule contributes that same name to a key set.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvatarCropViewModel_HiltModules {
  private AvatarCropViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.avatar.imagecrop.AvatarCropViewModel")
    public abstract ViewModel binds(AvatarCropViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey in BindsModule exactly, so a rename or package move needs both
      // strings changed together.
      return "com.valsavo.genzart.ui.screens.main.avatar.imagecrop.AvatarCropViewModel";
    }
  }
}
