/*
 * Supplies RemoveFollowerUseCase objects from a single FollowersFirebaseRepository provider. get()
 * resolves that provider on each call and passes its value through newInstance() to build a new
 * use case.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFollowerUseCase_Factory implements Factory<RemoveFollowerUseCase> {
  private final Provider<FollowersFirebaseRepository> repositoryProvider;

  public RemoveFollowerUseCase_Factory(Provider<FollowersFirebaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveFollowerUseCase get() {
    // Makes one provider call per get(), and the factory keeps no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveFollowerUseCase_Factory create(
      Provider<FollowersFirebaseRepository> repositoryProvider) {
    return new RemoveFollowerUseCase_Factory(repositoryProvider);
  }

  public static RemoveFollowerUseCase newInstance(FollowersFirebaseRepository repository) {
    return new RemoveFollowerUseCase(repository);
  }
}
