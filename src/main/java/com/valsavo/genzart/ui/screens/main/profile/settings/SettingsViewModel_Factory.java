/*
 * Builds SettingsViewModel instances for dependency injection by pairing five Provider fields with
 * the view model's constructor. The static create method wraps five providers into a factory. get
 * asks each provider for a value and passes the results to newInstance, which calls the
 * constructor directly. The factory holds no state beyond its final providers, so one factory can
 * serve repeated requests.
 */
package com.valsavo.genzart.ui.screens.main.profile.settings;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.profile.DeleteProfileUseCase;
import com.valsavo.genzart.usecase.profile.LogOutUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * Despite its name, this field holds the DeleteProfileUseCase source, and its value becomes the
   * fifth constructor argument.
   */
  private final Provider<DeleteProfileUseCase> deleteAccountUseCaseProvider;

  public SettingsViewModel_Factory(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<DeleteProfileUseCase> deleteAccountUseCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
  }

  /**
   * Each call asks every provider for a value, in constructor-argument order, and returns a
   * brand-new SettingsViewModel. Nothing is cached here, so any sharing of dependencies comes from
   * what the providers themselves return.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(dataStoreProvider.get(), logOutUseCaseProvider.get(), profileSessionServiceProvider.get(), eventLoggingHelperProvider.get(), deleteAccountUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. Its arguments are passed positionally, so their order
   * must match the constructor's parameter order.
   */
  public static SettingsViewModel_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<DeleteProfileUseCase> deleteAccountUseCaseProvider) {
    return new SettingsViewModel_Factory(dataStoreProvider, logOutUseCaseProvider, profileSessionServiceProvider, eventLoggingHelperProvider, deleteAccountUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the providers. The argument order
   * mirrors the SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(AppPreferencesDatastoreService dataStore,
      LogOutUseCase logOutUseCase, ProfileSessionService profileSessionService,
      EventLoggingHelper eventLoggingHelper, DeleteProfileUseCase deleteAccountUseCase) {
    return new SettingsViewModel(dataStore, logOutUseCase, profileSessionService, eventLoggingHelper, deleteAccountUseCase);
  }
}
