/*
 * Supplies UpscaleViewModel instances to Dagger from five providers: the image upscale use case,
 * the coins payment use case, window insets, a time ticker and event logging. The constructor only
 * stores the providers. get resolves each of them once per call and hands the values through
 * newInstance to the view model constructor. create builds a factory from the same providers.
 * newInstance builds the view model from dependencies the caller already holds.
 */
package com.valsavo.genzart.ui.screens.main.upscale;

import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase;
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpscaleViewModel_Factory implements Factory<UpscaleViewModel> {
  private final Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider;

  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public UpscaleViewModel_Factory(Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.upscalePostImageUseCaseProvider = upscalePostImageUseCaseProvider;
    this.coinsPayUseCaseProvider = coinsPayUseCaseProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  /**
   * Each call resolves all five providers and returns a new UpscaleViewModel. Unlike the shop
   * factories, the use cases come before the insets service here, because the order tracks this
   * view model's own constructor.
   */
  @Override
  public UpscaleViewModel get() {
    return newInstance(upscalePostImageUseCaseProvider.get(), coinsPayUseCaseProvider.get(), insetsServiceProvider.get(), timeTickerServiceProvider.get(), eventLoggingHelperProvider.get());
  }

  public static UpscaleViewModel_Factory create(
      Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new UpscaleViewModel_Factory(upscalePostImageUseCaseProvider, coinsPayUseCaseProvider, insetsServiceProvider, timeTickerServiceProvider, eventLoggingHelperProvider);
  }

  /**
   * Passes the five dependencies straight to the constructor without touching any provider, in the
   * same order as get uses.
   */
  public static UpscaleViewModel newInstance(UpscalePostImageUseCase upscalePostImageUseCase,
      CoinsPayUseCase coinsPayUseCase, WindowInsetsService insetsService,
      TimeTickerService timeTickerService, EventLoggingHelper eventLoggingHelper) {
    return new UpscaleViewModel(upscalePostImageUseCase, coinsPayUseCase, insetsService, timeTickerService, eventLoggingHelper);
  }
}
