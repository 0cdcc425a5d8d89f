/*
 * Two Dagger modules register AvatarCreationViewModel with Hilt's view model lookup. BindsModule
 * puts it into the ViewModel map under its fully qualified class name, and KeyModule adds that
 * same name to the key set. The StringKey and the returned string must match exactly.
 */
package com.valsavo.genzart.ui.screens.main.avatar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvatarCreationViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated.
   */
  private AvatarCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.avatar.AvatarCreationViewModel")
    public abstract ViewModel binds(AvatarCreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule.
      return "com.valsavo.genzart.ui.screens.main.avatar.AvatarCreationViewModel";
    }
  }
}
