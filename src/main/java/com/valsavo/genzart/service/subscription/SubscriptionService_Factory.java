/*
 * Dagger factory that assembles a SubscriptionService from three providers: a BillingClient, the
 * AppPurchasesListener and a ProfileLogService. The constructor only stores the providers. get()
 * resolves all three and hands them on in a fixed order to newInstance, which calls the service
 * constructor, so each get() yields a new service.
 */
package com.valsavo.genzart.service.subscription;

import com.android.billingclient.api.BillingClient;
import com.valsavo.genzart.service.profile.ProfileLogService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionService_Factory implements Factory<SubscriptionService> {
  private final Provider<BillingClient> billingClientProvider;

  /**
   * Supplies the listener that AppPurchasesListener_Factory can build from a Context.
   */
  private final Provider<AppPurchasesListener> purchaseListenerProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  public SubscriptionService_Factory(Provider<BillingClient> billingClientProvider,
      Provider<AppPurchasesListener> purchaseListenerProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.billingClientProvider = billingClientProvider;
    this.purchaseListenerProvider = purchaseListenerProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public SubscriptionService get() {
    // Arguments are positional and must match newInstance: billing client, then listener, then log
    // service.
    return newInstance(billingClientProvider.get(), purchaseListenerProvider.get(), profileLogServiceProvider.get());
  }

  public static SubscriptionService_Factory create(Provider<BillingClient> billingClientProvider,
      Provider<AppPurchasesListener> purchaseListenerProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new SubscriptionService_Factory(billingClientProvider, purchaseListenerProvider, profileLogServiceProvider);
  }

  /**
   * Single construction point shared by get() and direct callers, so a change to the service
   * constructor needs only this line and get() updated.
   */
  public static SubscriptionService newInstance(BillingClient billingClient,
      AppPurchasesListener purchaseListener, ProfileLogService profileLogService) {
    return new SubscriptionService(billingClient, purchaseListener, profileLogService);
  }
}
