/*
 * Builds MasksModifyViewModel instances for Dagger from six providers covering preferences
 * storage, window insets, the profile session, post modification, filter code fetching and event
 * logging. get() resolves every provider once per call, in field order, and hands the results to
 * newInstance, which calls the view model constructor directly. The public constructor and
 * create() both only store providers, so no dependency is resolved before get() runs. Each get()
 * call returns a new view model.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostModifyService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.filter.FetchFilterCodeUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasksModifyViewModel_Factory implements Factory<MasksModifyViewModel> {
  /**
   * There is one provider per constructor parameter of MasksModifyViewModel, and the field order
   * mirrors the argument order used in get() and newInstance.
   */
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<PostModifyService> modifyServiceProvider;

  private final Provider<FetchFilterCodeUseCase> fetchFilterCodeUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public MasksModifyViewModel_Factory(Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<PostModifyService> modifyServiceProvider,
      Provider<FetchFilterCodeUseCase> fetchFilterCodeUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.datastoreProvider = datastoreProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.modifyServiceProvider = modifyServiceProvider;
    this.fetchFilterCodeUseCaseProvider = fetchFilterCodeUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public MasksModifyViewModel get() {
    // Resolving here rather than in the constructor means an unscoped binding gives each view
    // model its own dependency instances, while a scoped binding shares one.
    return newInstance(datastoreProvider.get(), insetsServiceProvider.get(), profileSessionServiceProvider.get(), modifyServiceProvider.get(), fetchFilterCodeUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same six providers.
   */
  public static MasksModifyViewModel_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<PostModifyService> modifyServiceProvider,
      Provider<FetchFilterCodeUseCase> fetchFilterCodeUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new MasksModifyViewModel_Factory(datastoreProvider, insetsServiceProvider, profileSessionServiceProvider, modifyServiceProvider, fetchFilterCodeUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * Skips providers entirely: callers pass ready-made dependencies in the same six-argument order
   * the constructor expects.
   */
  public static MasksModifyViewModel newInstance(
      AppPreferencesDatastoreService datastore, WindowInsetsService insetsService,
      ProfileSessionService profileSessionService, PostModifyService modifyService,
      FetchFilterCodeUseCase fetchFilterCodeUseCase, EventLoggingHelper eventLoggingHelper) {
    return new MasksModifyViewModel(datastore, insetsService, profileSessionService, modifyService, fetchFilterCodeUseCase, eventLoggingHelper);
  }
}
