/*
 * Builds AvatarStoryGenerationViewModel instances for Dagger from eight providers, one per
 * constructor dependency, which are held and not resolved until creation time. The constructor or
 * create captures the providers. get asks each provider for its value, in constructor order, and
 * passes the results to newInstance, which calls the ViewModel constructor directly. No dependency
 * is resolved before get runs, and each get call builds a new ViewModel from whatever the
 * providers return at that moment.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.generation;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.avatar.AvatarSessionService;
import com.valsavo.genzart.usecase.avatar.GenerateAvatarStoryUseCase;
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph use this object wherever a Provider of the ViewModel is
 * expected.
 */
public final class AvatarStoryGenerationViewModel_Factory implements Factory<AvatarStoryGenerationViewModel> {
  /**
   * These fields mirror the ViewModel constructor parameters one for one, so a constructor change
   * must be repeated here, in both the constructor and create, and in get and newInstance.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<GenerateAvatarStoryUseCase> generateAvatarStoryUseCaseProvider;

  private final Provider<AvatarSessionService> avatarSessionServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * Only stores references, so building the factory does not create any dependency.
   */
  public AvatarStoryGenerationViewModel_Factory(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<GenerateAvatarStoryUseCase> generateAvatarStoryUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.generateAvatarStoryUseCaseProvider = generateAvatarStoryUseCaseProvider;
    this.avatarSessionServiceProvider = avatarSessionServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
    this.coinsPayUseCaseProvider = coinsPayUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public AvatarStoryGenerationViewModel get() {
    // Every provider is queried on each call, in the order newInstance expects. Because all eight
    // types differ, a misplaced argument fails to compile rather than silently swapping
    // dependencies. If a provider throws, no ViewModel is built and the exception leaves get.
    return newInstance(insetsServiceProvider.get(), timeTickerServiceProvider.get(), generateAvatarStoryUseCaseProvider.get(), avatarSessionServiceProvider.get(), rateAppServiceProvider.get(), datastoreServiceProvider.get(), coinsPayUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same eight providers in the same order.
   */
  public static AvatarStoryGenerationViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<GenerateAvatarStoryUseCase> generateAvatarStoryUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new AvatarStoryGenerationViewModel_Factory(insetsServiceProvider, timeTickerServiceProvider, generateAvatarStoryUseCaseProvider, avatarSessionServiceProvider, rateAppServiceProvider, datastoreServiceProvider, coinsPayUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * Builds the ViewModel from concrete dependencies without touching any provider, giving get and
   * direct callers a single construction path.
   */
  public static AvatarStoryGenerationViewModel newInstance(WindowInsetsService insetsService,
      TimeTickerService timeTickerService,
      GenerateAvatarStoryUseCase generateAvatarStoryUseCase,
      AvatarSessionService avatarSessionService, RateAppService rateAppService,
      AppPreferencesDatastoreService datastoreService, CoinsPayUseCase coinsPayUseCase,
      EventLoggingHelper eventLoggingHelper) {
    return new AvatarStoryGenerationViewModel(insetsService, timeTickerService, generateAvatarStoryUseCase, avatarSessionService, rateAppService, datastoreService, coinsPayUseCase, eventLoggingHelper);
  }
}
