/*
 * Builds GenerationAudioViewModel from four providers: a time ticker service, the window insets
 * service, the audio generation use case and the event logging helper. The constructor stores the
 * providers unresolved. get resolves all four on each call and passes them to newInstance, so
 * every call produces a new view model. create and newInstance are static entry points, one taking
 * providers and the other taking resolved instances.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.generation;

import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.post.GenerateAudioUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerationAudioViewModel_Factory implements Factory<GenerationAudioViewModel> {
  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<GenerateAudioUseCase> generateAudioUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public GenerationAudioViewModel_Factory(Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GenerateAudioUseCase> generateAudioUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.generateAudioUseCaseProvider = generateAudioUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public GenerationAudioViewModel get() {
    // The Provider.get calls run left to right in the constructor's parameter order. Reordering
    // arguments here or in newInstance fails to compile only when the types differ, and all four
    // types here are distinct.
    return newInstance(timeTickerServiceProvider.get(), insetsServiceProvider.get(), generateAudioUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  public static GenerationAudioViewModel_Factory create(
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GenerateAudioUseCase> generateAudioUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new GenerationAudioViewModel_Factory(timeTickerServiceProvider, insetsServiceProvider, generateAudioUseCaseProvider, eventLoggingHelperProvider);
  }

  public static GenerationAudioViewModel newInstance(TimeTickerService timeTickerService,
      WindowInsetsService insetsService, GenerateAudioUseCase generateAudioUseCase,
      EventLoggingHelper eventLoggingHelper) {
    return new GenerationAudioViewModel(timeTickerService, insetsService, generateAudioUseCase, eventLoggingHelper);
  }
}
