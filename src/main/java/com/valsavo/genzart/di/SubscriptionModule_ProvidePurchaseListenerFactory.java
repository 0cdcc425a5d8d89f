/*
 * Supplies an AppPurchasesListener from a Context. get() resolves the Context and passes it to the
 * static providePurchaseListener, which asks SubscriptionModule.INSTANCE for the listener and
 * throws on a null result.
 */
package com.valsavo.genzart.di;

import android.content.Context;

import com.valsavo.genzart.service.subscription.AppPurchasesListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvidePurchaseListenerFactory implements Factory<AppPurchasesListener> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_ProvidePurchaseListenerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The listener returned here is an input of SubscriptionModule_ProvideBillingClientFactory.
   * Nothing is cached, so each call re-invokes the module method.
   */
  @Override
  public AppPurchasesListener get() {
    return providePurchaseListener(contextProvider.get());
  }

  public static SubscriptionModule_ProvidePurchaseListenerFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_ProvidePurchaseListenerFactory(contextProvider);
  }

  public static AppPurchasesListener providePurchaseListener(Context context) {
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.INSTANCE.providePurchaseListener(context));
  }
}
