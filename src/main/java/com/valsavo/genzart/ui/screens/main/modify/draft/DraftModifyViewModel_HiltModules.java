/*
 * Registers DraftModifyViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name. KeyModule adds the same name to a key set.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DraftModifyViewModel_HiltModules {
  private DraftModifyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide character for character, or
     * the key set and the map name different entries.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.modify.draft.DraftModifyViewModel")
    public abstract ViewModel binds(DraftModifyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.modify.draft.DraftModifyViewModel";
    }
  }
}
