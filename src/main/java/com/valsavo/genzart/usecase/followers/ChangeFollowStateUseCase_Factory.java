/*
 * Produces ChangeFollowStateUseCase from three dependencies: the profile repository, the followers
 * repository and the app preferences datastore service. Providers are stored at construction and
 * only dereferenced in get, so creating these dependencies waits until a use case is actually
 * requested. get funnels into newInstance, the direct constructor call.
 */
package com.valsavo.genzart.usecase.followers;

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeFollowStateUseCase_Factory implements Factory<ChangeFollowStateUseCase> {
  private final Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider;

  private final Provider<FollowersFirebaseRepository> followersRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public ChangeFollowStateUseCase_Factory(
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<FollowersFirebaseRepository> followersRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.profileFirebaseRepositoryProvider = profileFirebaseRepositoryProvider;
    this.followersRepositoryProvider = followersRepositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public ChangeFollowStateUseCase get() {
    // Dependencies are fetched in profile, followers, datastore order, matching newInstance's
    // parameters. Each call yields a distinct use case, and a failing provider aborts the call
    // before construction.
    return newInstance(profileFirebaseRepositoryProvider.get(), followersRepositoryProvider.get(), datastoreServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, for code that needs the factory built from providers
   * alone.
   */
  public static ChangeFollowStateUseCase_Factory create(
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<FollowersFirebaseRepository> followersRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new ChangeFollowStateUseCase_Factory(profileFirebaseRepositoryProvider, followersRepositoryProvider, datastoreServiceProvider);
  }

  /**
   * Builds the use case without providers, for callers that already hold all three dependencies.
   */
  public static ChangeFollowStateUseCase newInstance(
      ProfileFirebaseRepository profileFirebaseRepository,
      FollowersFirebaseRepository followersRepository,
      AppPreferencesDatastoreService datastoreService) {
    return new ChangeFollowStateUseCase(profileFirebaseRepository, followersRepository, datastoreService);
  }
}
