/*
 * Creates SubscriptionViewModel for Dagger from nine providers, the largest dependency set of the
 * three paywall view models here. The providers are stored once by the constructor or create and
 * held unchanged. Get resolves each one and hands the values to newInstance, which calls the view
 * model constructor, so every get returns a new instance.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.service.subscription.SubscriptionService;
import com.valsavo.genzart.usecase.paywall.GetPaywallCommentsUseCase;
import com.valsavo.genzart.usecase.subscription.CheckUserPreviouslySubscribedUseCase;
import com.valsavo.genzart.usecase.subscription.GetSubscriptionsUseCase;
import com.valsavo.genzart.usecase.subscription.UpdateSubscribeUserStateUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fields follow the constructor parameter order of SubscriptionViewModel. The preferences store
 * comes third here, after the profile session service, while in the coins factory it comes second,
 * so any argument list copied between the factories must be checked against each constructor.
 */
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider;

  private final Provider<GetPaywallCommentsUseCase> getPaywallCommentsUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * The previously-subscribed check and the subscriptions use case come last, after the logging
   * helper. They are the eighth and ninth arguments to the view model constructor.
   */
  private final Provider<CheckUserPreviouslySubscribedUseCase> checkUserPreviouslySubscribedUseCaseProvider;

  private final Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;

  /**
   * The constructor only assigns fields. A null provider does not fail here; it shows up as a
   * NullPointerException when get calls it.
   */
  public SubscriptionViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider,
      Provider<GetPaywallCommentsUseCase> getPaywallCommentsUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<CheckUserPreviouslySubscribedUseCase> checkUserPreviouslySubscribedUseCaseProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.updateSubscribeUserStateUseCaseProvider = updateSubscribeUserStateUseCaseProvider;
    this.getPaywallCommentsUseCaseProvider = getPaywallCommentsUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.checkUserPreviouslySubscribedUseCaseProvider = checkUserPreviouslySubscribedUseCaseProvider;
    this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Resolves all nine providers in a single expression, left to right in constructor order. If
    // any provider throws, construction stops and no view model is returned.
    return newInstance(insetsServiceProvider.get(), profileSessionServiceProvider.get(), dataStoreProvider.get(), subscriptionServiceProvider.get(), updateSubscribeUserStateUseCaseProvider.get(), getPaywallCommentsUseCaseProvider.get(), eventLoggingHelperProvider.get(), checkUserPreviouslySubscribedUseCaseProvider.get(), getSubscriptionsUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and resolves nothing; the providers are first used when get
   * runs.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider,
      Provider<GetPaywallCommentsUseCase> getPaywallCommentsUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<CheckUserPreviouslySubscribedUseCase> checkUserPreviouslySubscribedUseCaseProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider) {
    return new SubscriptionViewModel_Factory(insetsServiceProvider, profileSessionServiceProvider, dataStoreProvider, subscriptionServiceProvider, updateSubscribeUserStateUseCaseProvider, getPaywallCommentsUseCaseProvider, eventLoggingHelperProvider, checkUserPreviouslySubscribedUseCaseProvider, getSubscriptionsUseCaseProvider);
  }

  /**
   * Accepts the nine dependencies already resolved, for callers that build the view model without
   * providers. Each parameter is passed through unchanged in the same position: for example the
   * sixth, the paywall comments use case, becomes the constructor's sixth argument.
   */
  public static SubscriptionViewModel newInstance(WindowInsetsService insetsService,
      ProfileSessionService profileSessionService, AppPreferencesDatastoreService dataStore,
      SubscriptionService subscriptionService,
      UpdateSubscribeUserStateUseCase updateSubscribeUserStateUseCase,
      GetPaywallCommentsUseCase getPaywallCommentsUseCase, EventLoggingHelper eventLoggingHelper,
      CheckUserPreviouslySubscribedUseCase checkUserPreviouslySubscribedUseCase,
      GetSubscriptionsUseCase getSubscriptionsUseCase) {
    return new SubscriptionViewModel(insetsService, profileSessionService, dataStore, subscriptionService, updateSubscribeUserStateUseCase, getPaywallCommentsUseCase, eventLoggingHelper, checkUserPreviouslySubscribedUseCase, getSubscriptionsUseCase);
  }
}
