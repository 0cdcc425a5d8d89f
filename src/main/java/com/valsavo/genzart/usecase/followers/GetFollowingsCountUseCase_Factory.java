/*
 * Creates GetFollowingsCountUseCase objects from a FollowersFirebaseRepository provider, the same
 * repository type the followers count factory takes. get resolves the provider and routes through
 * newInstance to the constructor.
 */
package com.valsavo.genzart.usecase.followers;

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowingsCountUseCase_Factory implements Factory<GetFollowingsCountUseCase> {
  private final Provider<FollowersFirebaseRepository> repositoryProvider;

  public GetFollowingsCountUseCase_Factory(
      Provider<FollowersFirebaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFollowingsCountUseCase get() {
    // Each call yields a fresh use case. The repository is resolved per call, not cached here.
    return newInstance(repositoryProvider.get());
  }

  public static GetFollowingsCountUseCase_Factory create(
      Provider<FollowersFirebaseRepository> repositoryProvider) {
    return new GetFollowingsCountUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static GetFollowingsCountUseCase newInstance(FollowersFirebaseRepository repository) {
    return new GetFollowingsCountUseCase(repository);
  }
}
