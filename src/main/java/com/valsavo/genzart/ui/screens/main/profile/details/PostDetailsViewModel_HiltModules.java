/*
 * Registers PostDetailsViewModel with Hilt's view model lookup in two halves: a map binding from a
 * class-name string to ViewModel, and the same string added to a key set.
 */
package com.valsavo.genzart.ui.screens.main.profile.details;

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

   // <editor-fold defaultstate="collapsed" desc="Binds Methods">
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger builds the view model itself and places it in the HiltViewModelMap under this key, so
     * the string must equal the class's fully qualified name and change with any rename or package
     * move.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey(value = "com.valsavo.genzart.ui.screens.main.profile.details.PostDetailsViewModel")
    public abstract ViewModel binds(PostDetailsViewModel vm);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Key Methods">
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string as the map key above; the two must stay identical so this key set
     * entry matches its map binding.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.profile.details.PostDetailsViewModel";
    }
  }
  // </editor-fold>
}
