/*
 * Builds ResultModifyViewModel instances for Dagger from four providers: window insets, saving a
 * modified post, removing a post and event logging. The constructor and create() only keep the
 * providers. get() resolves all four on each call and forwards them through newInstance to the
 * view model constructor, so every call returns a new view model.
 */
package com.valsavo.genzart.ui.screens.main.modify.result;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.post.RemovePostUseCase;
import com.valsavo.genzart.usecase.post.modify.SaveModifyPostUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultModifyViewModel_Factory implements Factory<ResultModifyViewModel> {
  /**
   * Storing providers instead of resolved values delays dependency resolution until get() is
   * called.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<SaveModifyPostUseCase> saveModifyPostUseCaseProvider;

  private final Provider<RemovePostUseCase> removePostUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public ResultModifyViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<SaveModifyPostUseCase> saveModifyPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.saveModifyPostUseCaseProvider = saveModifyPostUseCaseProvider;
    this.removePostUseCaseProvider = removePostUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public ResultModifyViewModel get() {
    // The argument order here and in newInstance must follow the view model constructor: insets,
    // save use case, remove use case, then logging helper.
    return newInstance(insetsServiceProvider.get(), saveModifyPostUseCaseProvider.get(), removePostUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  public static ResultModifyViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<SaveModifyPostUseCase> saveModifyPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new ResultModifyViewModel_Factory(insetsServiceProvider, saveModifyPostUseCaseProvider, removePostUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the four dependencies.
   */
  public static ResultModifyViewModel newInstance(WindowInsetsService insetsService,
      SaveModifyPostUseCase saveModifyPostUseCase, RemovePostUseCase removePostUseCase,
      EventLoggingHelper eventLoggingHelper) {
    return new ResultModifyViewModel(insetsService, saveModifyPostUseCase, removePostUseCase, eventLoggingHelper);
  }
}
