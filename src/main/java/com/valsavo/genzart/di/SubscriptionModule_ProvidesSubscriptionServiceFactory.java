/*
 * Supplies a SubscriptionService to the injection graph. get() pulls a BillingClient, an
 * AppPurchasesListener and a ProfileLogService from the three stored providers. It hands them to
 * the static providesSubscriptionService, which forwards them to SubscriptionModule.INSTANCE and
 * rejects a null result. The class holds only the providers, so every get() call asks each
 * provider again and calls the module again.
 */
package com.valsavo.genzart.di;

import com.android.billingclient.api.BillingClient;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.valsavo.genzart.service.subscription.AppPurchasesListener;
import com.valsavo.genzart.service.subscription.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_ProvidesSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final Provider<BillingClient> clientProvider;

  private final Provider<AppPurchasesListener> listenerProvider;

  private final Provider<ProfileLogService> logServiceProvider;

  public SubscriptionModule_ProvidesSubscriptionServiceFactory(
      Provider<BillingClient> clientProvider, Provider<AppPurchasesListener> listenerProvider,
      Provider<ProfileLogService> logServiceProvider) {
    this.clientProvider = clientProvider;
    this.listenerProvider = listenerProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public SubscriptionService get() {
    // Java evaluates arguments left to right, so the client provider is queried first; if any
    // provider throws, the later ones are not called and no service is built.
    return providesSubscriptionService(clientProvider.get(), listenerProvider.get(), logServiceProvider.get());
  }

  public static SubscriptionModule_ProvidesSubscriptionServiceFactory create(
      Provider<BillingClient> clientProvider, Provider<AppPurchasesListener> listenerProvider,
      Provider<ProfileLogService> logServiceProvider) {
    return new SubscriptionModule_ProvidesSubscriptionServiceFactory(clientProvider, listenerProvider, logServiceProvider);
  }

  public static SubscriptionService providesSubscriptionService(BillingClient client,
      AppPurchasesListener listener, ProfileLogService logService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.INSTANCE.providesSubscriptionService(client, listener, logService));
  }
}
