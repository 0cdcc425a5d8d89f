/*
 * Creates StorySessionService objects for Dagger from a PostFirebaseRepository and a
 * SaveGeneratedPostUseCase, the same two dependencies PostSessionService takes. Each get()
 * resolves both Providers, repository first, and passes the results to newInstance, which calls
 * the constructor and returns a new service each time.
 */
package com.valsavo.genzart.service.post;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorySessionService_Factory implements Factory<StorySessionService> {
  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider;

  public StorySessionService_Factory(Provider<PostFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savePostUseCaseProvider = savePostUseCaseProvider;
  }

  @Override
  public StorySessionService get() {
    return newInstance(repositoryProvider.get(), savePostUseCaseProvider.get());
  }

  public static StorySessionService_Factory create(
      Provider<PostFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider) {
    return new StorySessionService_Factory(repositoryProvider, savePostUseCaseProvider);
  }

  /**
   * Can be called without Dagger, for example in a test, by passing concrete repository and use
   * case objects in constructor order.
   */
  public static StorySessionService newInstance(PostFirebaseRepository repository,
      SaveGeneratedPostUseCase savePostUseCase) {
    return new StorySessionService(repository, savePostUseCase);
  }
}
