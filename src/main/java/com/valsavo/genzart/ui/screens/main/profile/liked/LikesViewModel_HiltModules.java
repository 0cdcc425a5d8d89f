/*
 * Registers LikesViewModel with Hilt's view model lookup. BindsModule adds the instance to a
 * ViewModel map keyed by the class's fully qualified name. KeyModule contributes that same name to
 * the set of keys.
 */
package com.valsavo.genzart.ui.screens.main.profile.liked;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LikesViewModel_HiltModules {
  private LikesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string returned by KeyModule.provide(), so renaming or moving the
     * class means changing both literals.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.profile.liked.LikesViewModel")
    public abstract ViewModel binds(LikesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.profile.liked.LikesViewModel";
    }
  }
}
