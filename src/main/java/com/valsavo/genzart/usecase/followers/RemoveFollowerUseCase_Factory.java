/*
 * Supplies RemoveFollowerUseCase from a followers Firebase repository and the app preferences
 * datastore service. Both are kept as providers until get is called. get resolves them and hands
 * the values to newInstance.
 */
package com.valsavo.genzart.usecase.followers;

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFollowerUseCase_Factory implements Factory<RemoveFollowerUseCase> {
  private final Provider<FollowersFirebaseRepository> repositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public RemoveFollowerUseCase_Factory(Provider<FollowersFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public RemoveFollowerUseCase get() {
    // Repository first, then datastore service, matching newInstance's parameters. A new use case
    // is returned on every call.
    return newInstance(repositoryProvider.get(), datastoreServiceProvider.get());
  }

  public static RemoveFollowerUseCase_Factory create(
      Provider<FollowersFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new RemoveFollowerUseCase_Factory(repositoryProvider, datastoreServiceProvider);
  }

  /**
   * Constructs the use case straight from existing dependencies, bypassing the providers.
   */
  public static RemoveFollowerUseCase newInstance(FollowersFirebaseRepository repository,
      AppPreferencesDatastoreService datastoreService) {
    return new RemoveFollowerUseCase(repository, datastoreService);
  }
}
