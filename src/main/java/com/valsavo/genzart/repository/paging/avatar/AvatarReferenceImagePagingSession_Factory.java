/*
 * Builds AvatarReferenceImagePagingSession objects for Dagger from two providers: the app
 * preferences datastore service and the AvatarReferenceImageFirebaseRepository. get resolves the
 * datastore first and the repository second, then newInstance constructs a new session with them
 * in that order. Each get call therefore yields a separate session object; no instance is cached
 * here.
 */
package com.valsavo.genzart.repository.paging.avatar;

import com.valsavo.genzart.repository.firebase.AvatarReferenceImageFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarReferenceImagePagingSession_Factory implements Factory<AvatarReferenceImagePagingSession> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<AvatarReferenceImageFirebaseRepository> repositoryProvider;

  public AvatarReferenceImagePagingSession_Factory(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<AvatarReferenceImageFirebaseRepository> repositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AvatarReferenceImagePagingSession get() {
    return newInstance(dataStoreProvider.get(), repositoryProvider.get());
  }

  public static AvatarReferenceImagePagingSession_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<AvatarReferenceImageFirebaseRepository> repositoryProvider) {
    return new AvatarReferenceImagePagingSession_Factory(dataStoreProvider, repositoryProvider);
  }

  /**
   * Lets callers build a session from a datastore and repository they already hold, skipping the
   * providers entirely; argument order matches the session constructor.
   */
  public static AvatarReferenceImagePagingSession newInstance(
      AppPreferencesDatastoreService dataStore,
      AvatarReferenceImageFirebaseRepository repository) {
    return new AvatarReferenceImagePagingSession(dataStore, repository);
  }
}
