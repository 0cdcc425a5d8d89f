/*
 * Registers AuthViewModel with Hilt's view model lookup through two Dagger modules. KeyModule adds
 * the class name to the HiltViewModelMap key set. BindsModule places the instance in the
 * string-keyed ViewModel map under that same name.
 */
package com.valsavo.genzart.ui.screens.splash.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly, because the key set entry and the map
      // entry are paired by this string.
      return "com.valsavo.genzart.ui.screens.splash.auth.AuthViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * With Binds, the existing AuthViewModel binding is reused as a ViewModel, so the abstract
     * method needs no implementation.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.splash.auth.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }
}
