/*
 * Creates the ReferenceImageRemoteMediator used for reference-image paging from three inputs: a
 * LoadKeyUseCase, a ReferenceImagePagingSession and a SaveReferenceImageToDatabaseUseCase. get()
 * resolves the three providers in that order and passes them to provideReferenceImageMediator,
 * which calls PagerModule.INSTANCE and throws on a null result. Callers that already hold the
 * three objects can use the static method directly and skip the providers.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.paging.LoadKeyUseCase;
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagingSession;
import com.valsavo.genzart.repository.paging.image.ReferenceImageRemoteMediator;
import com.valsavo.genzart.usecase.post.reference.SaveReferenceImageToDatabaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagerModule_ProvideReferenceImageMediatorFactory implements Factory<ReferenceImageRemoteMediator> {
  private final Provider<LoadKeyUseCase> loadKeyUseCaseProvider;

  private final Provider<ReferenceImagePagingSession> sessionProvider;

  private final Provider<SaveReferenceImageToDatabaseUseCase> saveUseCaseProvider;

  /**
   * Stores the three providers without calling them; no dependency is created until get() runs.
   */
  public PagerModule_ProvideReferenceImageMediatorFactory(
      Provider<LoadKeyUseCase> loadKeyUseCaseProvider,
      Provider<ReferenceImagePagingSession> sessionProvider,
      Provider<SaveReferenceImageToDatabaseUseCase> saveUseCaseProvider) {
    this.loadKeyUseCaseProvider = loadKeyUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  @Override
  public ReferenceImageRemoteMediator get() {
    // Each get() asks the providers again for the session and use cases, so whether the mediator
    // shares them with other objects depends on those providers.
    return provideReferenceImageMediator(loadKeyUseCaseProvider.get(), sessionProvider.get(), saveUseCaseProvider.get());
  }

  public static PagerModule_ProvideReferenceImageMediatorFactory create(
      Provider<LoadKeyUseCase> loadKeyUseCaseProvider,
      Provider<ReferenceImagePagingSession> sessionProvider,
      Provider<SaveReferenceImageToDatabaseUseCase> saveUseCaseProvider) {
    return new PagerModule_ProvideReferenceImageMediatorFactory(loadKeyUseCaseProvider, sessionProvider, saveUseCaseProvider);
  }

  public static ReferenceImageRemoteMediator provideReferenceImageMediator(
      LoadKeyUseCase loadKeyUseCase, ReferenceImagePagingSession session,
      SaveReferenceImageToDatabaseUseCase saveUseCase) {
    return Preconditions.checkNotNullFromProvides(PagerModule.INSTANCE.provideReferenceImageMediator(loadKeyUseCase, session, saveUseCase));
  }
}
