/*
 * Produces CheckProfileIsFlaggedByUserUseCase objects from a profile Firebase repository provider
 * and a preferences datastore provider. The factory holds only the providers. Each get() resolves
 * both, repository first, and routes them through the static newInstance(), which constructs and
 * returns a new use case with no caching.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckProfileIsFlaggedByUserUseCase_Factory implements Factory<CheckProfileIsFlaggedByUserUseCase> {
  private final Provider<ProfileFirebaseRepository> repositoryProvider;

  /**
   * Resolved once per get() call; whether that yields a shared or a new service depends on the
   * Provider passed in.
   */
  private final Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider;

  public CheckProfileIsFlaggedByUserUseCase_Factory(
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appPreferencesDatastoreServiceProvider = appPreferencesDatastoreServiceProvider;
  }

  @Override
  public CheckProfileIsFlaggedByUserUseCase get() {
    return newInstance(repositoryProvider.get(), appPreferencesDatastoreServiceProvider.get());
  }

  public static CheckProfileIsFlaggedByUserUseCase_Factory create(
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider) {
    return new CheckProfileIsFlaggedByUserUseCase_Factory(repositoryProvider, appPreferencesDatastoreServiceProvider);
  }

  public static CheckProfileIsFlaggedByUserUseCase newInstance(ProfileFirebaseRepository repository,
      AppPreferencesDatastoreService appPreferencesDatastoreService) {
    // A plain constructor call, usable without any Provider when both dependencies are already at
    // hand.
    return new CheckProfileIsFlaggedByUserUseCase(repository, appPreferencesDatastoreService);
  }
}
