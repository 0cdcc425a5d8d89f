/*
 * Registers AvatarDetailsViewModel with Hilt's view model lookup through a map binding keyed by
 * its class-name string and a key set holding the same string.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvatarDetailsViewModel_HiltModules {
  private AvatarDetailsViewModel_HiltModules() {
  }

   // <editor-fold defaultstate="collapsed" desc="Binds Methods">
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger creates the view model and stores it in the HiltViewModelMap under this key, so the
     * string must track the class's fully qualified name through renames and package moves.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey(value = "com.valsavo.genzart.ui.screens.main.profile.details.avatar.AvatarDetailsViewModel")
    public abstract ViewModel binds(AvatarDetailsViewModel vm);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="Key Methods">
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the map key above; if the two strings drift apart, the key set entry no
     * longer matches the map binding.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.valsavo.genzart.ui.screens.main.profile.details.avatar.AvatarDetailsViewModel";
    }
  }
  // </editor-fold>
}
