/*
 * Creates ProfileLogService objects for Dagger from three dependencies: a
 * ProfileLogFirebaseRepository, a ProfileFirebaseRepository and an AppPreferencesDatastoreService.
 * Each is stored as a Provider and resolved at get() time, so the factory can exist before those
 * objects do. get() hands the three resolved values to newInstance, which invokes the constructor
 * and returns a new service per call.
 */
package com.valsavo.genzart.service.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLogService_Factory implements Factory<ProfileLogService> {
  private final Provider<ProfileLogFirebaseRepository> repositoryProvider;

  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public ProfileLogService_Factory(Provider<ProfileLogFirebaseRepository> repositoryProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ProfileLogService get() {
    // Resolves the log repository, then the profile repository, then the datastore. An exception
    // from any Provider ends the call before the service is built.
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), datastoreProvider.get());
  }

  public static ProfileLogService_Factory create(
      Provider<ProfileLogFirebaseRepository> repositoryProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new ProfileLogService_Factory(repositoryProvider, profileRepositoryProvider, datastoreProvider);
  }

  public static ProfileLogService newInstance(ProfileLogFirebaseRepository repository,
      ProfileFirebaseRepository profileRepository, AppPreferencesDatastoreService datastore) {
    return new ProfileLogService(repository, profileRepository, datastore);
  }
}
