/*
 * Builds CreateAudioViewModel from providers of WindowInsetsService and EventLoggingHelper. The
 * constructor only stores the providers. get resolves both of them on every call, left to right,
 * and hands the values to newInstance, so each call yields a fresh view model.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAudioViewModel_Factory implements Factory<CreateAudioViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public CreateAudioViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public CreateAudioViewModel get() {
    // Arguments follow the view model constructor's order, insets service first and then the
    // logging helper. Whether these dependencies are shared across view models depends on how
    // their own bindings are scoped.
    return newInstance(insetsServiceProvider.get(), eventLoggingHelperProvider.get());
  }

  public static CreateAudioViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new CreateAudioViewModel_Factory(insetsServiceProvider, eventLoggingHelperProvider);
  }

  public static CreateAudioViewModel newInstance(WindowInsetsService insetsService,
      EventLoggingHelper eventLoggingHelper) {
    return new CreateAudioViewModel(insetsService, eventLoggingHelper);
  }
}
