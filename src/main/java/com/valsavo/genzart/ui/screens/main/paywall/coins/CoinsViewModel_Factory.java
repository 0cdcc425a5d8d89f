/*
 * Builds CoinsViewModel instances for Dagger. The six providers are handed in once, through the
 * constructor or create. Each get call then pulls one value from every provider and passes them to
 * newInstance, which calls the CoinsViewModel constructor. The factory holds no other state, so
 * one factory can serve many get calls, and each call builds a new view model.
 */
package com.valsavo.genzart.ui.screens.main.paywall.coins;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.profile.referral.InviteFriendsUseCase;
import com.valsavo.genzart.usecase.subscription.GetSubscriptionsUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The six provider fields are read only in get. Their order there, and the order of newInstance's
 * parameters, follow the CoinsViewModel constructor argument by argument.
 */
public final class CoinsViewModel_Factory implements Factory<CoinsViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<InviteFriendsUseCase> inviteFriendsUseCaseProvider;

  private final Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;

  private final Provider<EventLoggingHelper> loggingHelperProvider;

  public CoinsViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<InviteFriendsUseCase> inviteFriendsUseCaseProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<EventLoggingHelper> loggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.datastoreProvider = datastoreProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.inviteFriendsUseCaseProvider = inviteFriendsUseCaseProvider;
    this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public CoinsViewModel get() {
    // Every provider is asked once per call, in constructor order. Whether the view model gets a
    // fresh or a shared service depends on how each provider is bound, not on this factory.
    return newInstance(insetsServiceProvider.get(), datastoreProvider.get(), profileSessionServiceProvider.get(), inviteFriendsUseCaseProvider.get(), getSubscriptionsUseCaseProvider.get(), loggingHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor: it stores the providers and resolves
   * none of them until get runs.
   */
  public static CoinsViewModel_Factory create(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<InviteFriendsUseCase> inviteFriendsUseCaseProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<EventLoggingHelper> loggingHelperProvider) {
    return new CoinsViewModel_Factory(insetsServiceProvider, datastoreProvider, profileSessionServiceProvider, inviteFriendsUseCaseProvider, getSubscriptionsUseCaseProvider, loggingHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding the six objects can build the
   * view model without any providers.
   */
  public static CoinsViewModel newInstance(WindowInsetsService insetsService,
      AppPreferencesDatastoreService datastore, ProfileSessionService profileSessionService,
      InviteFriendsUseCase inviteFriendsUseCase, GetSubscriptionsUseCase getSubscriptionsUseCase,
      EventLoggingHelper loggingHelper) {
    return new CoinsViewModel(insetsService, datastore, profileSessionService, inviteFriendsUseCase, getSubscriptionsUseCase, loggingHelper);
  }
}
