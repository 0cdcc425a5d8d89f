/*
 * Builds PostSessionService objects for Dagger from a PostFirebaseRepository and a
 * SaveGeneratedPostUseCase. create stores the two Providers, and get() resolves them in that order
 * and hands both to newInstance, which calls the constructor. No instance is cached, so each get()
 * returns a new service.
 */
package com.valsavo.genzart.service.post;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSessionService_Factory implements Factory<PostSessionService> {
  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider;

  public PostSessionService_Factory(Provider<PostFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savePostUseCaseProvider = savePostUseCaseProvider;
  }

  @Override
  public PostSessionService get() {
    // This factory adds no sharing of its own, so whether two services share a repository or a use
    // case depends only on what the Providers return.
    return newInstance(repositoryProvider.get(), savePostUseCaseProvider.get());
  }

  public static PostSessionService_Factory create(
      Provider<PostFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider) {
    return new PostSessionService_Factory(repositoryProvider, savePostUseCaseProvider);
  }

  public static PostSessionService newInstance(PostFirebaseRepository repository,
      SaveGeneratedPostUseCase savePostUseCase) {
    return new PostSessionService(repository, savePostUseCase);
  }
}
