/*
 * Supplies AvatarPortraitGenerationViewModel instances to Dagger from seven providers kept in
 * final fields. They cover window insets, a time ticker, the portrait generation use case, the
 * avatar session, the rate-app service, the preferences datastore and event logging. Each get()
 * call asks every provider for a value and forwards all seven to newInstance, which calls the view
 * model constructor in that order. create builds the factory from the same seven providers, so it
 * and the constructor must keep a matching parameter order.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.generation;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.avatar.AvatarSessionService;
import com.valsavo.genzart.usecase.avatar.GenerateAvatarPortraitUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarPortraitGenerationViewModel_Factory implements Factory<AvatarPortraitGenerationViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<GenerateAvatarPortraitUseCase> generateAvatarPortraitUseCaseProvider;

  private final Provider<AvatarSessionService> avatarSessionServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * Only stores the providers; no provider is asked for a value here, so building the factory does
   * not create any service.
   */
  public AvatarPortraitGenerationViewModel_Factory(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<GenerateAvatarPortraitUseCase> generateAvatarPortraitUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.generateAvatarPortraitUseCaseProvider = generateAvatarPortraitUseCaseProvider;
    this.avatarSessionServiceProvider = avatarSessionServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public AvatarPortraitGenerationViewModel get() {
    // Providers are read on every call in the order listed, so services are fetched when a view
    // model is created, not when the factory is built.
    return newInstance(insetsServiceProvider.get(), timeTickerServiceProvider.get(), generateAvatarPortraitUseCaseProvider.get(), avatarSessionServiceProvider.get(), rateAppServiceProvider.get(), datastoreServiceProvider.get(), eventLoggingHelperProvider.get());
  }

  public static AvatarPortraitGenerationViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<GenerateAvatarPortraitUseCase> generateAvatarPortraitUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    // Parameters are forwarded by position; since all seven types are distinct, a misordering is
    // caught at compile time.
    return new AvatarPortraitGenerationViewModel_Factory(insetsServiceProvider, timeTickerServiceProvider, generateAvatarPortraitUseCaseProvider, avatarSessionServiceProvider, rateAppServiceProvider, datastoreServiceProvider, eventLoggingHelperProvider);
  }

  /**
   * Static builder for callers that already hold the seven services. It adds nothing beyond the
   * constructor call, so any change to the constructor's parameters must be mirrored here.
   */
  public static AvatarPortraitGenerationViewModel newInstance(WindowInsetsService insetsService,
      TimeTickerService timeTickerService,
      GenerateAvatarPortraitUseCase generateAvatarPortraitUseCase,
      AvatarSessionService avatarSessionService, RateAppService rateAppService,
      AppPreferencesDatastoreService datastoreService, EventLoggingHelper eventLoggingHelper) {
    return new AvatarPortraitGenerationViewModel(insetsService, timeTickerService, generateAvatarPortraitUseCase, avatarSessionService, rateAppService, datastoreService, eventLoggingHelper);
  }
}
