/*
 * Supplies a PostSessionService from a PostFirebaseRepository and a SaveGeneratedPostUseCase.
 * get() resolves both through their providers, repository first, and passes them to the static
 * providePostSessionService. That method delegates to ServiceModule.INSTANCE and rejects a null
 * result.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePostSessionServiceFactory implements Factory<PostSessionService> {
  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<SaveGeneratedPostUseCase> useCaseProvider;

  public ServiceModule_ProvidePostSessionServiceFactory(
      Provider<PostFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * No instance is kept, so each call yields whatever the module method returns for freshly
   * resolved inputs.
   */
  @Override
  public PostSessionService get() {
    return providePostSessionService(repositoryProvider.get(), useCaseProvider.get());
  }

  public static ServiceModule_ProvidePostSessionServiceFactory create(
      Provider<PostFirebaseRepository> repositoryProvider,
      Provider<SaveGeneratedPostUseCase> useCaseProvider) {
    return new ServiceModule_ProvidePostSessionServiceFactory(repositoryProvider, useCaseProvider);
  }

  /**
   * The null check turns a missing service into a NullPointerException at creation time.
   */
  public static PostSessionService providePostSessionService(PostFirebaseRepository repository,
      SaveGeneratedPostUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostSessionService(repository, useCase));
  }
}
