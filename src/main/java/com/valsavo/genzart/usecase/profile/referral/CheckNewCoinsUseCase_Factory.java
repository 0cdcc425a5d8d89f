/*
 * Creates CheckNewCoinsUseCase objects from two providers, the app preferences datastore and the
 * profile Firebase repository. Both are resolved only when get() is called, and the use case is
 * then constructed through newInstance.
 */
package com.valsavo.genzart.usecase.profile.referral;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckNewCoinsUseCase_Factory implements Factory<CheckNewCoinsUseCase> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  public CheckNewCoinsUseCase_Factory(Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CheckNewCoinsUseCase get() {
    // The datastore provider is read before the repository provider, matching the parameter order
    // of newInstance and of the use case constructor.
    return newInstance(dataStoreProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Static shortcut, equivalent to calling the constructor with the same two providers.
   */
  public static CheckNewCoinsUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider) {
    return new CheckNewCoinsUseCase_Factory(dataStoreProvider, profileRepositoryProvider);
  }

  public static CheckNewCoinsUseCase newInstance(AppPreferencesDatastoreService dataStore,
      ProfileFirebaseRepository profileRepository) {
    return new CheckNewCoinsUseCase(dataStore, profileRepository);
  }
}
