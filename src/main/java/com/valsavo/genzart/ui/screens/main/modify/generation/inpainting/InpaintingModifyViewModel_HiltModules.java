/*
 * Registers InpaintingModifyViewModel with Hilt's view model lookup. BindsModule binds the view
 * model into a map under its fully qualified class name. KeyModule contributes that same name to a
 * key set.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InpaintingModifyViewModel_HiltModules {
  private InpaintingModifyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide character for character,
     * including the generation.inpainting package segments, or the key set and the map name
     * different entries.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.InpaintingModifyViewModel")
    public abstract ViewModel binds(InpaintingModifyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.InpaintingModifyViewModel";
    }
  }
}
