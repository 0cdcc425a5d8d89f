/*
 * Builds ReferenceImageRemoteMediator objects for Dagger from providers of LoadKeyUseCase,
 * ReferenceImagePagingSession and SaveReferenceImageToDatabaseUseCase. get resolves all three at
 * call time and newInstance hands them to the mediator constructor, so each get produces a new
 * mediator with whatever objects the providers return then.
 */
package com.valsavo.genzart.repository.paging.image;

import com.valsavo.genzart.repository.paging.LoadKeyUseCase;
import com.valsavo.genzart.usecase.post.reference.SaveReferenceImageToDatabaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceImageRemoteMediator_Factory implements Factory<ReferenceImageRemoteMediator> {
  private final Provider<LoadKeyUseCase> loadKeyUseCaseProvider;

  private final Provider<ReferenceImagePagingSession> sessionProvider;

  private final Provider<SaveReferenceImageToDatabaseUseCase> saveToDatabaseUseCaseProvider;

  public ReferenceImageRemoteMediator_Factory(
      Provider<LoadKeyUseCase> loadKeyUseCaseProvider,
      Provider<ReferenceImagePagingSession> sessionProvider,
      Provider<SaveReferenceImageToDatabaseUseCase> saveToDatabaseUseCaseProvider) {
    this.loadKeyUseCaseProvider = loadKeyUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.saveToDatabaseUseCaseProvider = saveToDatabaseUseCaseProvider;
  }

  @Override
  public ReferenceImageRemoteMediator get() {
    // Evaluation runs left to right: load-key use case, session, save use case; if any provider
    // throws, no mediator is created.
    return newInstance(loadKeyUseCaseProvider.get(), sessionProvider.get(), saveToDatabaseUseCaseProvider.get());
  }

  /**
   * Wraps the three providers without invoking them; resolution waits until get.
   */
  public static ReferenceImageRemoteMediator_Factory create(
      Provider<LoadKeyUseCase> loadKeyUseCaseProvider,
      Provider<ReferenceImagePagingSession> sessionProvider,
      Provider<SaveReferenceImageToDatabaseUseCase> saveToDatabaseUseCaseProvider) {
    return new ReferenceImageRemoteMediator_Factory(loadKeyUseCaseProvider, sessionProvider, saveToDatabaseUseCaseProvider);
  }

  /**
   * Parameter order must match the mediator constructor: load-key use case, session, save use
   * case.
   */
  public static ReferenceImageRemoteMediator newInstance(LoadKeyUseCase loadKeyUseCase,
      ReferenceImagePagingSession session,
      SaveReferenceImageToDatabaseUseCase saveToDatabaseUseCase) {
    return new ReferenceImageRemoteMediator(loadKeyUseCase, session, saveToDatabaseUseCase);
  }
}
