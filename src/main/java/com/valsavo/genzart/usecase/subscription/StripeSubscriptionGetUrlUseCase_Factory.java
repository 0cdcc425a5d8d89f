/*
 * Assembles StripeSubscriptionGetUrlUseCase objects from two providers: one for the Stripe
 * subscription service and one for the app preferences datastore. Each get() pulls one instance
 * from each provider and forwards them to newInstance, which calls the constructor with the same
 * argument order. No use case is kept, so repeated get() calls return distinct objects.
 */
package com.valsavo.genzart.usecase.subscription;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.subscription.StripeSubscriptionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeSubscriptionGetUrlUseCase_Factory implements Factory<StripeSubscriptionGetUrlUseCase> {
  private final Provider<StripeSubscriptionService> stripeServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public StripeSubscriptionGetUrlUseCase_Factory(
      Provider<StripeSubscriptionService> stripeServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.stripeServiceProvider = stripeServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StripeSubscriptionGetUrlUseCase get() {
    // The argument order must match newInstance's parameters: the service first, then the
    // datastore.
    return newInstance(stripeServiceProvider.get(), dataStoreProvider.get());
  }

  public static StripeSubscriptionGetUrlUseCase_Factory create(
      Provider<StripeSubscriptionService> stripeServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    // create is a static shorthand for the constructor and does no extra work.
    return new StripeSubscriptionGetUrlUseCase_Factory(stripeServiceProvider, dataStoreProvider);
  }

  public static StripeSubscriptionGetUrlUseCase newInstance(
      StripeSubscriptionService stripeService, AppPreferencesDatastoreService dataStore) {
    return new StripeSubscriptionGetUrlUseCase(stripeService, dataStore);
  }
}
