/*
 * Builds RealtimeAudioGenerationViewModel instances through Dagger's Factory interface. The
 * factory keeps three providers, and each get call asks every provider for a value and passes the
 * results to newInstance. The static create method wraps a set of providers in a new factory, and
 * the stored providers are the only state.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.audio.AndroidAudioRecorder;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealtimeAudioGenerationViewModel_Factory implements Factory<RealtimeAudioGenerationViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<AndroidAudioRecorder> audioRecorderProvider;

  private final Provider<EventLoggingHelper> loggingHelperProvider;

  public RealtimeAudioGenerationViewModel_Factory(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AndroidAudioRecorder> audioRecorderProvider,
      Provider<EventLoggingHelper> loggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.audioRecorderProvider = audioRecorderProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public RealtimeAudioGenerationViewModel get() {
    // Providers are queried in argument order on every call. A new view model is constructed each
    // time, while whether the dependencies are shared instances depends on how each provider is
    // scoped.
    return newInstance(insetsServiceProvider.get(), audioRecorderProvider.get(), loggingHelperProvider.get());
  }

  public static RealtimeAudioGenerationViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AndroidAudioRecorder> audioRecorderProvider,
      Provider<EventLoggingHelper> loggingHelperProvider) {
    return new RealtimeAudioGenerationViewModel_Factory(insetsServiceProvider, audioRecorderProvider, loggingHelperProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without providers.
   * The argument order must match the view model constructor.
   */
  public static RealtimeAudioGenerationViewModel newInstance(WindowInsetsService insetsService,
      AndroidAudioRecorder audioRecorder, EventLoggingHelper loggingHelper) {
    return new RealtimeAudioGenerationViewModel(insetsService, audioRecorder, loggingHelper);
  }
}
