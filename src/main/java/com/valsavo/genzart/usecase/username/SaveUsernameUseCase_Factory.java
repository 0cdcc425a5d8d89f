/*
 * Creates SaveUsernameUseCase objects, taking the username repository, the profile repository and
 * the preferences datastore from separate providers. Unlike CreateNewUsernameUseCase_Factory, this
 * factory puts the username repository first, so argument order differs between the two even
 * though they share dependency types. get() resolves all three on each call and forwards them to
 * newInstance, yielding a new use case every time.
 */
package com.valsavo.genzart.usecase.username;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.repository.firebase.profile.UsernameFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveUsernameUseCase_Factory implements Factory<SaveUsernameUseCase> {
  private final Provider<UsernameFirebaseRepository> usernameRepositoryProvider;

  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public SaveUsernameUseCase_Factory(
      Provider<UsernameFirebaseRepository> usernameRepositoryProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.usernameRepositoryProvider = usernameRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public SaveUsernameUseCase get() {
    // The providers are re-queried on each call, so the dependencies each use case receives are
    // whatever the providers return at that moment.
    return newInstance(usernameRepositoryProvider.get(), profileRepositoryProvider.get(), datastoreServiceProvider.get());
  }

  public static SaveUsernameUseCase_Factory create(
      Provider<UsernameFirebaseRepository> usernameRepositoryProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new SaveUsernameUseCase_Factory(usernameRepositoryProvider, profileRepositoryProvider, datastoreServiceProvider);
  }

  /**
   * Mirrors the use case constructor's parameter order: username repository, profile repository,
   * then datastore.
   */
  public static SaveUsernameUseCase newInstance(UsernameFirebaseRepository usernameRepository,
      ProfileFirebaseRepository profileRepository,
      AppPreferencesDatastoreService datastoreService) {
    return new SaveUsernameUseCase(usernameRepository, profileRepository, datastoreService);
  }
}
