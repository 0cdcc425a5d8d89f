/*
 * Builds ReferenceImagePagingSession objects for Dagger from the app preferences datastore service
 * and a PostReferenceImageFirebaseRepository, each supplied by a provider. get resolves the
 * datastore first and the repository second and passes both to newInstance, which constructs a new
 * session on every call.
 */
package com.valsavo.genzart.repository.paging.image;

import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceImagePagingSession_Factory implements Factory<ReferenceImagePagingSession> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostReferenceImageFirebaseRepository> repositoryProvider;

  public ReferenceImagePagingSession_Factory(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferenceImagePagingSession get() {
    return newInstance(dataStoreProvider.get(), repositoryProvider.get());
  }

  /**
   * Mirrors the constructor; the two providers are stored here and only invoked later by get.
   */
  public static ReferenceImagePagingSession_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider) {
    return new ReferenceImagePagingSession_Factory(dataStoreProvider, repositoryProvider);
  }

  /**
   * Used when both dependencies are already at hand, skipping provider lookup.
   */
  public static ReferenceImagePagingSession newInstance(AppPreferencesDatastoreService dataStore,
      PostReferenceImageFirebaseRepository repository) {
    return new ReferenceImagePagingSession(dataStore, repository);
  }
}
