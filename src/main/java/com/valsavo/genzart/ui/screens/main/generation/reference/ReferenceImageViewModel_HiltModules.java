/*
 * Registers ReferenceImageViewModel with Hilt's view model support under its fully qualified class
 * name. KeyModule adds the name to the key set, and BindsModule maps the same name to the view
 * model.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReferenceImageViewModel_HiltModules {
  private ReferenceImageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds exactly, or the key set and the map disagree
      // about this view model.
      return "com.valsavo.genzart.ui.screens.main.generation.reference.ReferenceImageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.reference.ReferenceImageViewModel")
    public abstract ViewModel binds(ReferenceImageViewModel vm);
  }
}
