/*
 * Builds VoiceStoryGenerationViewModel instances through Dagger's Factory interface from five
 * providers: the insets service, the time ticker service, the audio upload use case, the voice
 * story generation use case and the event logging helper. On each get call, the factory resolves
 * every provider once and hands the five values, in that order, to the static newInstance method,
 * which calls the view model constructor. The static create method only wraps the providers in a
 * new factory, and the stored providers are the only state.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.generation;

import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.audio.UploadAudioUseCase;
import com.valsavo.genzart.usecase.post.GenerateStoryByVoiceUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceStoryGenerationViewModel_Factory implements Factory<VoiceStoryGenerationViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<UploadAudioUseCase> uploadAudioUseCaseProvider;

  private final Provider<GenerateStoryByVoiceUseCase> generateStoryByVoiceUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public VoiceStoryGenerationViewModel_Factory(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<UploadAudioUseCase> uploadAudioUseCaseProvider,
      Provider<GenerateStoryByVoiceUseCase> generateStoryByVoiceUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.uploadAudioUseCaseProvider = uploadAudioUseCaseProvider;
    this.generateStoryByVoiceUseCaseProvider = generateStoryByVoiceUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public VoiceStoryGenerationViewModel get() {
    // Each call resolves all five providers again, left to right, and constructs a new view model.
    // Any provider that fails to produce its dependency stops construction before the view model
    // exists.
    return newInstance(insetsServiceProvider.get(), timeTickerServiceProvider.get(), uploadAudioUseCaseProvider.get(), generateStoryByVoiceUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  public static VoiceStoryGenerationViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<UploadAudioUseCase> uploadAudioUseCaseProvider,
      Provider<GenerateStoryByVoiceUseCase> generateStoryByVoiceUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    // Makes a new factory on every call, so two calls with the same providers give two distinct
    // factory objects.
    return new VoiceStoryGenerationViewModel_Factory(insetsServiceProvider, timeTickerServiceProvider, uploadAudioUseCaseProvider, generateStoryByVoiceUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * The parameter order mirrors the view model constructor. The two use-case arguments are
   * adjacent, so swapping them would be caught only because their types differ.
   */
  public static VoiceStoryGenerationViewModel newInstance(WindowInsetsService insetsService,
      TimeTickerService timeTickerService, UploadAudioUseCase uploadAudioUseCase,
      GenerateStoryByVoiceUseCase generateStoryByVoiceUseCase,
      EventLoggingHelper eventLoggingHelper) {
    return new VoiceStoryGenerationViewModel(insetsService, timeTickerService, uploadAudioUseCase, generateStoryByVoiceUseCase, eventLoggingHelper);
  }
}
