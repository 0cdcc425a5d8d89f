/*
 * Builds ProfileViewModel instances for Dagger from seven providers, covering window insets, the
 * profile session, event logging, follower and following counts, app preferences and the
 * suggestion-dialog use case. The constructor only keeps the providers. Each get call resolves all
 * seven in a fixed order and passes them to newInstance, which invokes the ProfileViewModel
 * constructor. create mirrors the constructor as a static method, and newInstance lets callers
 * build a view model from dependencies they already hold.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.followers.GetFollowersCountUseCase;
import com.valsavo.genzart.usecase.followers.GetFollowingsCountUseCase;
import com.valsavo.genzart.usecase.username.UpdateSuggestionDialogShownUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this returns a new ProfileViewModel from every get call rather than a
 * cached one.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are looked up for each view
   * model and none are fetched while the factory is built.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider;

  private final Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider;

  private final Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider;

  private final Provider<UpdateSuggestionDialogShownUseCase> dialogShownUseCaseProvider;

  /**
   * Stores the seven providers without calling any of them, so a dependency that cannot be
   * resolved fails only once get runs.
   */
  public ProfileViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider,
      Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<UpdateSuggestionDialogShownUseCase> dialogShownUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.getFollowersCountUseCaseProvider = getFollowersCountUseCaseProvider;
    this.getFollowingsCountUseCaseProvider = getFollowingsCountUseCaseProvider;
    this.appPreferencesDatastoreServiceProvider = appPreferencesDatastoreServiceProvider;
    this.dialogShownUseCaseProvider = dialogShownUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates arguments left to right, so the insets provider is resolved first and the
    // suggestion-dialog provider last; if one throws, the later ones are not called.
    return newInstance(insetsServiceProvider.get(), profileSessionServiceProvider.get(), eventLoggingHelperProvider.get(), getFollowersCountUseCaseProvider.get(), getFollowingsCountUseCaseProvider.get(), appPreferencesDatastoreServiceProvider.get(), dialogShownUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call.
   */
  public static ProfileViewModel_Factory create(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider,
      Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<UpdateSuggestionDialogShownUseCase> dialogShownUseCaseProvider) {
    return new ProfileViewModel_Factory(insetsServiceProvider, profileSessionServiceProvider, eventLoggingHelperProvider, getFollowersCountUseCaseProvider, getFollowingsCountUseCaseProvider, appPreferencesDatastoreServiceProvider, dialogShownUseCaseProvider);
  }

  /**
   * Passes already resolved dependencies straight to the ProfileViewModel constructor in the same
   * order. Because get routes through here, a change to that constructor only touches this call
   * and its parameter list.
   */
  public static ProfileViewModel newInstance(WindowInsetsService insetsService,
      ProfileSessionService profileSessionService, EventLoggingHelper eventLoggingHelper,
      GetFollowersCountUseCase getFollowersCountUseCase,
      GetFollowingsCountUseCase getFollowingsCountUseCase,
      AppPreferencesDatastoreService appPreferencesDatastoreService,
      UpdateSuggestionDialogShownUseCase dialogShownUseCase) {
    return new ProfileViewModel(insetsService, profileSessionService, eventLoggingHelper, getFollowersCountUseCase, getFollowingsCountUseCase, appPreferencesDatastoreService, dialogShownUseCase);
  }
}
