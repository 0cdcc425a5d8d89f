/*
 * Registers SegmentationModifyViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by its fully qualified
 * class name, and KeyModule adds that same name to a key set. The two string literals must stay
 * identical for the map entry and the key to match.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SegmentationModifyViewModel_HiltModules {
  private SegmentationModifyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.SegmentationModifyViewModel")
    public abstract ViewModel binds(SegmentationModifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.SegmentationModifyViewModel";
    }
  }
}
