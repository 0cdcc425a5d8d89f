/*
 * Creates GetFollowersCountUseCase objects over a FollowersFirebaseRepository obtained from a
 * provider. get fetches the repository and delegates to newInstance, which invokes the use case
 * constructor.
 */
package com.valsavo.genzart.usecase.followers;

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowersCountUseCase_Factory implements Factory<GetFollowersCountUseCase> {
  private final Provider<FollowersFirebaseRepository> repositoryProvider;

  public GetFollowersCountUseCase_Factory(
      Provider<FollowersFirebaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFollowersCountUseCase get() {
    // A new use case on each call. The repository is whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetFollowersCountUseCase_Factory create(
      Provider<FollowersFirebaseRepository> repositoryProvider) {
    return new GetFollowersCountUseCase_Factory(repositoryProvider);
  }

  public static GetFollowersCountUseCase newInstance(FollowersFirebaseRepository repository) {
    return new GetFollowersCountUseCase(repository);
  }
}
