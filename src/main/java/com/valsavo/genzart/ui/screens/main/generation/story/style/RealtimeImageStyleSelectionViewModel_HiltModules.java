/*
 * Declares two Dagger modules that register RealtimeImageStyleSelectionViewModel for Hilt's view
 * model lookup. KeyModule adds its fully qualified class name to the HiltViewModelMap key set.
 * BindsModule maps that same name to the view model as a ViewModel.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers {@link RealtimeImageStyleSelectionViewModel} under its class name key.
 */
public final class RealtimeImageStyleSelectionViewModel_HiltModules {
  private RealtimeImageStyleSelectionViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // This string and the StringKey on binds must match character for character so the key and
      // its map entry pair up.
      return "com.valsavo.genzart.ui.screens.main.generation.story.style.RealtimeImageStyleSelectionViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.generation.story.style.RealtimeImageStyleSelectionViewModel")
    public abstract ViewModel binds(
        RealtimeImageStyleSelectionViewModel vm);
  }
}
