/*
 * Lets Dagger build PremiumViewModel from five dependencies: window insets, profile session,
 * preference data store, subscription service and the use case that updates a user's subscription
 * state. The constructor only stores the five providers, and nothing is resolved until get(). Then
 * get() pulls one value from each provider and forwards them to newInstance, which calls the view
 * model constructor. create() is the static way to obtain a factory and does nothing beyond
 * calling the constructor.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.ProfileSessionService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.subscription.SubscriptionService;
import com.valsavo.genzart.usecase.googlepayment.UpdateSubscribeUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider;

  public PremiumViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.updateSubscribeUserStateUseCaseProvider = updateSubscribeUserStateUseCaseProvider;
  }

  @Override
  public PremiumViewModel get() {
    // Providers are read left to right in the order of the view model's constructor parameters,
    // and each call yields a new PremiumViewModel. Any change to that constructor's parameters
    // must be matched here, in create(), and in newInstance.
    return newInstance(insetsServiceProvider.get(), profileSessionServiceProvider.get(), dataStoreProvider.get(), subscriptionServiceProvider.get(), updateSubscribeUserStateUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so callers do not need to name the factory
   * class with new.
   */
  public static PremiumViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider) {
    return new PremiumViewModel_Factory(insetsServiceProvider, profileSessionServiceProvider, dataStoreProvider, subscriptionServiceProvider, updateSubscribeUserStateUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the constructor directly, so get() and
   * any other caller share one construction path.
   */
  public static PremiumViewModel newInstance(WindowInsetsService insetsService,
      ProfileSessionService profileSessionService, AppPreferencesDatastoreService dataStore,
      SubscriptionService subscriptionService,
      UpdateSubscribeUserStateUseCase updateSubscribeUserStateUseCase) {
    return new PremiumViewModel(insetsService, profileSessionService, dataStore, subscriptionService, updateSubscribeUserStateUseCase);
  }
}
