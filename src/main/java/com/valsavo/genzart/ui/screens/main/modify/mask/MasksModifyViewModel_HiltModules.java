/*
 * Registers MasksModifyViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places it in the ViewModel map under its fully qualified class name, and KeyModule
 * adds that same name to the key set. Both string literals must stay identical for the lookup to
 * pair them.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MasksModifyViewModel_HiltModules {
  private MasksModifyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.modify.mask.MasksModifyViewModel")
    public abstract ViewModel binds(MasksModifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.modify.mask.MasksModifyViewModel";
    }
  }
}
