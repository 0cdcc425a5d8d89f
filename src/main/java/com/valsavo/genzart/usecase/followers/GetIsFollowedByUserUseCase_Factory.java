/*
 * Builds GetIsFollowedByUserUseCase from two dependencies: the followers Firebase repository and
 * the app preferences datastore service. Both are held as providers and resolved inside get, which
 * forwards them in constructor order to newInstance. create is the static way to obtain the
 * factory itself.
 */
package com.valsavo.genzart.usecase.followers;

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsFollowedByUserUseCase_Factory implements Factory<GetIsFollowedByUserUseCase> {
  private final Provider<FollowersFirebaseRepository> followersFirebaseRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public GetIsFollowedByUserUseCase_Factory(
      Provider<FollowersFirebaseRepository> followersFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.followersFirebaseRepositoryProvider = followersFirebaseRepositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public GetIsFollowedByUserUseCase get() {
    // The repository is resolved before the datastore service, and each call returns a separate
    // use case. If either provider throws, no use case is created.
    return newInstance(followersFirebaseRepositoryProvider.get(), datastoreServiceProvider.get());
  }

  public static GetIsFollowedByUserUseCase_Factory create(
      Provider<FollowersFirebaseRepository> followersFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new GetIsFollowedByUserUseCase_Factory(followersFirebaseRepositoryProvider, datastoreServiceProvider);
  }

  /**
   * Direct constructor call for when both dependencies are already available; argument order must
   * match the use case constructor.
   */
  public static GetIsFollowedByUserUseCase newInstance(
      FollowersFirebaseRepository followersFirebaseRepository,
      AppPreferencesDatastoreService datastoreService) {
    return new GetIsFollowedByUserUseCase(followersFirebaseRepository, datastoreService);
  }
}
