/*
 * Makes StripeSubscriptionViewModel available through Hilt. BindsModule binds it into the
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes the same name
 * to the key set.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StripeSubscriptionViewModel_HiltModules {
  private StripeSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide must match exactly, or a
     * lookup by class name misses this view model.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.valsavo.genzart.ui.screens.main.paywall.stripe.StripeSubscriptionViewModel")
    public abstract ViewModel binds(
        StripeSubscriptionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
        return "com.valsavo.genzart.ui.screens.main.paywall.stripe.StripeSubscriptionViewModel";
    }
  }
}
