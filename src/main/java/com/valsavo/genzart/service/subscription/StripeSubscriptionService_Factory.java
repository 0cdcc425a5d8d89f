/*
 * Dagger factory for StripeSubscriptionService that holds a SubscriptionApi provider and resolves
 * it only when get() runs, so building the factory itself touches no network client.
 */
package com.valsavo.genzart.service.subscription;

import com.valsavo.genzart.network.api.SubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeSubscriptionService_Factory implements Factory<StripeSubscriptionService> {
  private final Provider<SubscriptionApi> apiProvider;

  public StripeSubscriptionService_Factory(Provider<SubscriptionApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StripeSubscriptionService get() {
    // Each call creates a fresh service around whatever api instance the provider returns.
    return newInstance(apiProvider.get());
  }

  public static StripeSubscriptionService_Factory create(Provider<SubscriptionApi> apiProvider) {
    return new StripeSubscriptionService_Factory(apiProvider);
  }

  /**
   * Shared construction path for get() and for callers that already have an api.
   */
  public static StripeSubscriptionService newInstance(SubscriptionApi api) {
    return new StripeSubscriptionService(api);
  }
}
