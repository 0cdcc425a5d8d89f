/*
 * Provides FlagProfileUseCase objects built from a profile Firebase repository and the preferences
 * datastore service. Both providers are kept as given and resolved only when get() runs,
 * repository first. newInstance() then constructs a new use case, and nothing is cached between
 * calls.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagProfileUseCase_Factory implements Factory<FlagProfileUseCase> {
  private final Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider;

  /**
   * Named datastoreServiceProvider here, but it carries the same AppPreferencesDatastoreService
   * type the other factories in this package inject.
   */
  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public FlagProfileUseCase_Factory(
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.profileFirebaseRepositoryProvider = profileFirebaseRepositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public FlagProfileUseCase get() {
    return newInstance(profileFirebaseRepositoryProvider.get(), datastoreServiceProvider.get());
  }

  public static FlagProfileUseCase_Factory create(
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new FlagProfileUseCase_Factory(profileFirebaseRepositoryProvider, datastoreServiceProvider);
  }

  public static FlagProfileUseCase newInstance(
      ProfileFirebaseRepository profileFirebaseRepository,
      AppPreferencesDatastoreService datastoreService) {
    // This is the direct construction path, and get() funnels through it, so both routes build the
    // use case identically.
    return new FlagProfileUseCase(profileFirebaseRepository, datastoreService);
  }
}
