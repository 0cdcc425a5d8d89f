/*
 * Builds PagerFactory objects for Dagger by holding one Provider for each of the five things
 * PagerFactory's constructor needs: the preferences datastore service, the album Firebase
 * repository, the post mapper, the post API and the Room database. The static create method wraps
 * five providers in a factory. Each get() call resolves every provider and passes the results to
 * newInstance, which calls the constructor.
 */
package com.valsavo.genzart.repository.paging.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.repository.firebase.AlbumFirebaseRepository;
import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PagerFactory_Factory implements Factory<PagerFactory> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<AlbumFirebaseRepository> albumFirebaseRepositoryProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<PostApi> postApiProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PagerFactory_Factory(Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<AlbumFirebaseRepository> albumFirebaseRepositoryProvider,
      Provider<PostMapper> postMapperProvider, Provider<PostApi> postApiProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.albumFirebaseRepositoryProvider = albumFirebaseRepositoryProvider;
    this.postMapperProvider = postMapperProvider;
    this.postApiProvider = postApiProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PagerFactory get() {
    // Each call asks all five providers again and builds a new PagerFactory, because nothing here
    // caches the result. The providers are read in the same order as the constructor's parameters.
    return newInstance(dataStoreProvider.get(), albumFirebaseRepositoryProvider.get(), postMapperProvider.get(), postApiProvider.get(), appDatabaseProvider.get());
  }

  public static PagerFactory_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<AlbumFirebaseRepository> albumFirebaseRepositoryProvider,
      Provider<PostMapper> postMapperProvider, Provider<PostApi> postApiProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PagerFactory_Factory(dataStoreProvider, albumFirebaseRepositoryProvider, postMapperProvider, postApiProvider, appDatabaseProvider);
  }

  // This lets callers that already hold built dependencies skip the providers. The argument order
  // must match PagerFactory's constructor.
  public static PagerFactory newInstance(AppPreferencesDatastoreService dataStore,
      AlbumFirebaseRepository albumFirebaseRepository, PostMapper postMapper, PostApi postApi,
      AppDatabase appDatabase) {
    return new PagerFactory(dataStore, albumFirebaseRepository, postMapper, postApi, appDatabase);
  }
}
