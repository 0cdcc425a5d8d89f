/*
 * Builds DraftModifyViewModel instances for Dagger. The three providers are stored at construction
 * and are not called then. Each get() call asks every provider for a value and passes the three
 * results to newInstance, which returns a new view model. The static create method only wraps the
 * constructor, and newInstance builds the view model from services the caller already holds.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostModifyService;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftModifyViewModel_Factory implements Factory<DraftModifyViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<PostModifyService> modifyServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public DraftModifyViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostModifyService> modifyServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.modifyServiceProvider = modifyServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public DraftModifyViewModel get() {
    // Provider results are passed in the order of the view model constructor's parameters. Each
    // call asks all three providers again, so whether the services are shared between view models
    // is decided by the providers, not here.
    return newInstance(insetsServiceProvider.get(), modifyServiceProvider.get(), eventLoggingHelperProvider.get());
  }

  public static DraftModifyViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostModifyService> modifyServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new DraftModifyViewModel_Factory(insetsServiceProvider, modifyServiceProvider, eventLoggingHelperProvider);
  }

  public static DraftModifyViewModel newInstance(WindowInsetsService insetsService,
      PostModifyService modifyService, EventLoggingHelper eventLoggingHelper) {
    return new DraftModifyViewModel(insetsService, modifyService, eventLoggingHelper);
  }
}
