/*
 * Builds AvatarReferenceImageRemoteMediator objects for Dagger from three providers:
 * LoadKeyUseCase, AvatarReferenceImagePagingSession and SaveAvatarReferenceImageToDatabaseUseCase.
 * get calls the three providers in that order and newInstance passes the results to the mediator
 * constructor. Nothing is cached, so every get call constructs a new mediator.
 */
package com.valsavo.genzart.repository.paging.avatar;

import com.valsavo.genzart.repository.paging.LoadKeyUseCase;
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageToDatabaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarReferenceImageRemoteMediator_Factory implements Factory<AvatarReferenceImageRemoteMediator> {
  private final Provider<LoadKeyUseCase> loadKeyUseCaseProvider;

  private final Provider<AvatarReferenceImagePagingSession> sessionProvider;

  private final Provider<SaveAvatarReferenceImageToDatabaseUseCase> saveToDatabaseUseCaseProvider;

  public AvatarReferenceImageRemoteMediator_Factory(
      Provider<LoadKeyUseCase> loadKeyUseCaseProvider,
      Provider<AvatarReferenceImagePagingSession> sessionProvider,
      Provider<SaveAvatarReferenceImageToDatabaseUseCase> saveToDatabaseUseCaseProvider) {
    this.loadKeyUseCaseProvider = loadKeyUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.saveToDatabaseUseCaseProvider = saveToDatabaseUseCaseProvider;
  }

  @Override
  public AvatarReferenceImageRemoteMediator get() {
    // Providers run left to right: load-key use case, then session, then save-to-database use
    // case; an exception from any of them stops construction before the mediator exists.
    return newInstance(loadKeyUseCaseProvider.get(), sessionProvider.get(), saveToDatabaseUseCaseProvider.get());
  }

  public static AvatarReferenceImageRemoteMediator_Factory create(
      Provider<LoadKeyUseCase> loadKeyUseCaseProvider,
      Provider<AvatarReferenceImagePagingSession> sessionProvider,
      Provider<SaveAvatarReferenceImageToDatabaseUseCase> saveToDatabaseUseCaseProvider) {
    return new AvatarReferenceImageRemoteMediator_Factory(loadKeyUseCaseProvider, sessionProvider, saveToDatabaseUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies, bypassing the
   * providers.
   */
  public static AvatarReferenceImageRemoteMediator newInstance(LoadKeyUseCase loadKeyUseCase,
      AvatarReferenceImagePagingSession session,
      SaveAvatarReferenceImageToDatabaseUseCase saveToDatabaseUseCase) {
    return new AvatarReferenceImageRemoteMediator(loadKeyUseCase, session, saveToDatabaseUseCase);
  }
}
