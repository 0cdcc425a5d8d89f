/*
 * Builds AvatarSessionService from an AvatarFirebaseRepository and a SaveGeneratedPostUseCase,
 * each behind a Provider. get resolves both on each call and passes them to newInstance, which
 * hands them to the service constructor in that order.
 */
package com.valsavo.genzart.service.avatar;

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarSessionService_Factory implements Factory<AvatarSessionService> {
  private final Provider<AvatarFirebaseRepository> repositoryProvider;

  private final Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider;

  public AvatarSessionService_Factory(Provider<AvatarFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savePostUseCaseProvider = savePostUseCaseProvider;
  }

  @Override
  public AvatarSessionService get() {
    // Every call creates a new AvatarSessionService; the factory holds only the two providers and
    // keeps no built service.
    return newInstance(repositoryProvider.get(), savePostUseCaseProvider.get());
  }

  public static AvatarSessionService_Factory create(
      Provider<AvatarFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> savePostUseCaseProvider) {
    return new AvatarSessionService_Factory(repositoryProvider, savePostUseCaseProvider);
  }

  /**
   * Builds the service straight from dependencies already at hand, bypassing the providers.
   */
  public static AvatarSessionService newInstance(AvatarFirebaseRepository repository,
      SaveGeneratedPostUseCase savePostUseCase) {
    return new AvatarSessionService(repository, savePostUseCase);
  }
}
