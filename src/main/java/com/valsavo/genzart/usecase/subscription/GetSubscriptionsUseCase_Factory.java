/*
 * Builds GetSubscriptionsUseCase objects for Dagger. get() fetches a BillingClient from the held
 * provider and passes it to newInstance, which creates a fresh use case on each call. Whether the
 * same BillingClient comes back each time is decided by that provider, not here.
 */
package com.valsavo.genzart.usecase.subscription;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionsUseCase_Factory implements Factory<GetSubscriptionsUseCase> {
  private final Provider<BillingClient> billingClientProvider;

  public GetSubscriptionsUseCase_Factory(Provider<BillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public GetSubscriptionsUseCase get() {
    return newInstance(billingClientProvider.get());
  }

  public static GetSubscriptionsUseCase_Factory create(
      Provider<BillingClient> billingClientProvider) {
    return new GetSubscriptionsUseCase_Factory(billingClientProvider);
  }

  /**
   * Lets callers that already hold a BillingClient build the use case without going through any
   * provider.
   */
  public static GetSubscriptionsUseCase newInstance(BillingClient billingClient) {
    return new GetSubscriptionsUseCase(billingClient);
  }
}
