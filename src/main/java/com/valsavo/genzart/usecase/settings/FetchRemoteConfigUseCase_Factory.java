/*
 * Supplies FetchRemoteConfigUseCase objects wired with four dependencies: a FirebaseRemoteConfig,
 * the preferences datastore service, a RateAppService and a ProfileLogService. create() wraps the
 * four Providers in a factory, get() pulls one value from each, and newInstance hands them to the
 * use case constructor in that same order. newInstance can also be called on its own with ready
 * objects, skipping the Providers.
 */
package com.valsavo.genzart.usecase.settings;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRemoteConfigUseCase_Factory implements Factory<FetchRemoteConfigUseCase> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<RateAppService> rateApPServiceProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  public FetchRemoteConfigUseCase_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<RateAppService> rateApPServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.rateApPServiceProvider = rateApPServiceProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public FetchRemoteConfigUseCase get() {
    // Java evaluates arguments left to right, so the Providers are resolved in field order before
    // the constructor runs; if any get() throws, no use case is built. Each call yields a new use
    // case object.
    return newInstance(remoteConfigProvider.get(), dataStoreProvider.get(), rateApPServiceProvider.get(), profileLogServiceProvider.get());
  }

  public static FetchRemoteConfigUseCase_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<RateAppService> rateApPServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new FetchRemoteConfigUseCase_Factory(remoteConfigProvider, dataStoreProvider, rateApPServiceProvider, profileLogServiceProvider);
  }

  /**
   * The parameter order must match the FetchRemoteConfigUseCase constructor; because the four
   * types differ, a mismatch fails to compile instead of silently swapping values.
   */
  public static FetchRemoteConfigUseCase newInstance(FirebaseRemoteConfig remoteConfig,
      AppPreferencesDatastoreService dataStore, RateAppService rateApPService,
      ProfileLogService profileLogService) {
    return new FetchRemoteConfigUseCase(remoteConfig, dataStore, rateApPService, profileLogService);
  }
}
