/*
 * Builds the ReferenceImagePagingSession, which PagerModule makes from an
 * AppPreferencesDatastoreService and a PostReferenceImageFirebaseRepository. get() resolves the
 * datastore first and the repository second. provideReferenceImagePagingSession then passes both
 * to PagerModule.INSTANCE and rejects a null result. This session is one of the inputs to the
 * mediator factory in this package.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository;
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagingSession;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagerModule_ProvideReferenceImagePagingSessionFactory implements Factory<ReferenceImagePagingSession> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<PostReferenceImageFirebaseRepository> repositoryProvider;

  /**
   * Keeps the two providers unresolved until get() is called.
   */
  public PagerModule_ProvideReferenceImagePagingSessionFactory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider) {
    this.datastoreProvider = datastoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferenceImagePagingSession get() {
    return provideReferenceImagePagingSession(datastoreProvider.get(), repositoryProvider.get());
  }

  public static PagerModule_ProvideReferenceImagePagingSessionFactory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider) {
    return new PagerModule_ProvideReferenceImagePagingSessionFactory(datastoreProvider, repositoryProvider);
  }

  public static ReferenceImagePagingSession provideReferenceImagePagingSession(
      AppPreferencesDatastoreService datastore,
      PostReferenceImageFirebaseRepository repository) {
    // checkNotNullFromProvides returns the value unchanged or throws a NullPointerException, so
    // callers never receive null from this method.
    return Preconditions.checkNotNullFromProvides(PagerModule.INSTANCE.provideReferenceImagePagingSession(datastore, repository));
  }
}
