/*
 * Builds FetchFilterCodeUseCase objects for Dagger's Factory contract from a provider of the post
 * Firebase repository. The constructor and create only store the provider. get resolves the
 * repository and hands it to newInstance, which calls the use case constructor directly.
 */
package com.valsavo.genzart.usecase.filter;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFilterCodeUseCase_Factory implements Factory<FetchFilterCodeUseCase> {
  private final Provider<PostFirebaseRepository> postRepositoryProvider;

  public FetchFilterCodeUseCase_Factory(Provider<PostFirebaseRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public FetchFilterCodeUseCase get() {
    // Each call builds a new use case. The repository is taken from the provider at call time, not
    // when the factory is created, so whether it is shared depends on the provider.
    return newInstance(postRepositoryProvider.get());
  }

  public static FetchFilterCodeUseCase_Factory create(
      Provider<PostFirebaseRepository> postRepositoryProvider) {
    return new FetchFilterCodeUseCase_Factory(postRepositoryProvider);
  }

  public static FetchFilterCodeUseCase newInstance(PostFirebaseRepository postRepository) {
    return new FetchFilterCodeUseCase(postRepository);
  }
}
