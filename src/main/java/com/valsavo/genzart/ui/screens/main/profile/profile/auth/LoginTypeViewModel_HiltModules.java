/*
 * Registers LoginTypeViewModel with Hilt's ViewModel lookup through two modules. One binds the
 * class into a map of ViewModel keyed by its fully qualified name, and the other adds that same
 * name to a key set.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginTypeViewModel_HiltModules {
  private LoginTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A Binds method needs no body, because Dagger uses the LoginTypeViewModel binding itself as
     * the map entry.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeViewModel")
    public abstract ViewModel binds(LoginTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, so the key set and the map name the same view
      // model.
      return "com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeViewModel";
    }
  }
}
