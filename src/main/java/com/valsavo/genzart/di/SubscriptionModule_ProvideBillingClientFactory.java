/*
 * Supplies a BillingClient built from a Context and an AppPurchasesListener. get() resolves both
 * providers, Context first, and passes them to the static provideBillingClient. That method
 * delegates to SubscriptionModule.INSTANCE and rejects a null result.
 */
package com.valsavo.genzart.di;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.valsavo.genzart.service.subscription.AppPurchasesListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideBillingClientFactory implements Factory<BillingClient> {
  private final Provider<Context> contextProvider;

  /**
   * This is the listener type that SubscriptionModule_ProvidePurchaseListenerFactory supplies, and
   * get() resolves it on every call.
   */
  private final Provider<AppPurchasesListener> listenerProvider;

  public SubscriptionModule_ProvideBillingClientFactory(Provider<Context> contextProvider,
      Provider<AppPurchasesListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * No client is cached here; each call asks the module again with freshly resolved inputs.
   */
  @Override
  public BillingClient get() {
    return provideBillingClient(contextProvider.get(), listenerProvider.get());
  }

  public static SubscriptionModule_ProvideBillingClientFactory create(
      Provider<Context> contextProvider, Provider<AppPurchasesListener> listenerProvider) {
    return new SubscriptionModule_ProvideBillingClientFactory(contextProvider, listenerProvider);
  }

  public static BillingClient provideBillingClient(Context context, AppPurchasesListener listener) {
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.INSTANCE.provideBillingClient(context, listener));
  }
}
