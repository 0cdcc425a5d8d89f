/*
 * Registers ImageGenerationViewModel with Hilt's view model lookup. BindsModule adds the instance
 * to a map keyed by the class's fully qualified name, and KeyModule adds that same name to the key
 * set.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageGenerationViewModel_HiltModules {
  private ImageGenerationViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key is the same fully qualified name that KeyModule.provide returns, so renaming
     * or moving the class requires updating both strings.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.image.generation.ImageGenerationViewModel")
    public abstract ViewModel binds(ImageGenerationViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the view model's class name to the key set that sits alongside the binding map.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.generation.image.generation.ImageGenerationViewModel";
    }
  }
}
