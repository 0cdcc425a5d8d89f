/*
 * Registers SubscriptionViewModel with Hilt. BindsModule puts it in the ViewModel map under its
 * fully qualified class name, and KeyModule adds that name to the key set. The private
 * constructors keep all three classes from being instantiated.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.paywall.subscription.SubscriptionViewModel")
    public abstract ViewModel binds(
        SubscriptionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must equal the map key on binds above, so that the key set and the map agree.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
        return "com.valsavo.genzart.ui.screens.main.paywall.subscription.SubscriptionViewModel";
    }
  }
}
