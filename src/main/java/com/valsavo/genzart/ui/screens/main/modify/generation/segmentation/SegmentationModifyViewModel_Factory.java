/*
 * Builds SegmentationModifyViewModel instances for Dagger from three providers: a window insets
 * service, a time ticker service and a mask-fetching use case. get() pulls one value from each
 * provider on every call and passes them through newInstance to the view model constructor, so
 * each call returns a new view model. The constructor and create() only store the providers and
 * resolve nothing.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation;

import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.post.modify.FetchMasksForPostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentationModifyViewModel_Factory implements Factory<SegmentationModifyViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is resolved until get()
   * runs.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<FetchMasksForPostUseCase> fetchMasksUseCaseProvider;

  public SegmentationModifyViewModel_Factory(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<FetchMasksForPostUseCase> fetchMasksUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.fetchMasksUseCaseProvider = fetchMasksUseCaseProvider;
  }

  @Override
  public SegmentationModifyViewModel get() {
    // Arguments follow the view model constructor's order: insets service, ticker service, then
    // the masks use case.
    return newInstance(insetsServiceProvider.get(), timeTickerServiceProvider.get(), fetchMasksUseCaseProvider.get());
  }

  public static SegmentationModifyViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<FetchMasksForPostUseCase> fetchMasksUseCaseProvider) {
    return new SegmentationModifyViewModel_Factory(insetsServiceProvider, timeTickerServiceProvider, fetchMasksUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies, with no providers
   * involved.
   */
  public static SegmentationModifyViewModel newInstance(WindowInsetsService insetsService,
      TimeTickerService timeTickerService, FetchMasksForPostUseCase fetchMasksUseCase) {
    return new SegmentationModifyViewModel(insetsService, timeTickerService, fetchMasksUseCase);
  }
}
