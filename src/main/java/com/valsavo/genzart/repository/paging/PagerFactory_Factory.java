/*
 * Creates PagerFactory objects for Dagger from four dependencies: the preferences datastore
 * service, the album Firebase repository, the post mapper and the Room database. The instance
 * keeps one provider for each; get resolves all four and passes them to newInstance, which calls
 * the PagerFactory constructor. create and the constructor take the same providers in the same
 * order, and newInstance also serves callers that already hold the resolved objects.
 */
package com.valsavo.genzart.repository.paging;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.AlbumFirebaseRepository;
import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagerFactory_Factory implements Factory<PagerFactory> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<AlbumFirebaseRepository> albumFirebaseRepositoryProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PagerFactory_Factory(Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<AlbumFirebaseRepository> albumFirebaseRepositoryProvider,
      Provider<PostMapper> postMapperProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.albumFirebaseRepositoryProvider = albumFirebaseRepositoryProvider;
    this.postMapperProvider = postMapperProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PagerFactory get() {
    // Providers are resolved left to right on every call, so if one throws, the later ones are
    // never asked and no PagerFactory is built.
    return newInstance(dataStoreProvider.get(), albumFirebaseRepositoryProvider.get(), postMapperProvider.get(), appDatabaseProvider.get());
  }

  public static PagerFactory_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<AlbumFirebaseRepository> albumFirebaseRepositoryProvider,
      Provider<PostMapper> postMapperProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new PagerFactory_Factory(dataStoreProvider, albumFirebaseRepositoryProvider, postMapperProvider, appDatabaseProvider);
  }

  public static PagerFactory newInstance(AppPreferencesDatastoreService dataStore,
      AlbumFirebaseRepository albumFirebaseRepository, PostMapper postMapper,
      AppDatabase appDatabase) {
    return new PagerFactory(dataStore, albumFirebaseRepository, postMapper, appDatabase);
  }
}
