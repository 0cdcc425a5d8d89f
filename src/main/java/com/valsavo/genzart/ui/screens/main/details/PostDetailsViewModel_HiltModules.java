/*
 * Registers PostDetailsViewModel with Hilt's view-model lookup. One module binds it into a map
 * under its fully qualified class name, and the other adds that same name to a key set.
 */
package com.valsavo.genzart.ui.screens.main.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PostDetailsViewModel_HiltModules {
  private PostDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must stay identical to the literal in KeyModule.provide(), so renaming or
     * moving the class means updating both.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.details.PostDetailsViewModel")
    public abstract ViewModel binds(PostDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.details.PostDetailsViewModel";
    }
  }
}
