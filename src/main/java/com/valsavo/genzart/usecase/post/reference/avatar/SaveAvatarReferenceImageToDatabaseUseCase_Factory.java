/*
 * Supplies SaveAvatarReferenceImageToDatabaseUseCase objects to Dagger, using the same four-part
 * shape as the post reference image version but with the avatar DAO and mapper types. It holds
 * providers for the preferences datastore, the Room AppDatabase, the AvatarReferenceImageDao and
 * the AvatarReferenceImageMapper. get() resolves all four and builds the use case through
 * newInstance, and create is the static form of the constructor.
 */
package com.valsavo.genzart.usecase.post.reference.avatar;

import com.valsavo.genzart.mapper.AvatarReferenceImageMapper;
import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAvatarReferenceImageToDatabaseUseCase_Factory implements Factory<SaveAvatarReferenceImageToDatabaseUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * The field is named like the post version's DAO provider, but its type is
   * AvatarReferenceImageDao, so the type and not the name decides which DAO is injected.
   */
  private final Provider<AvatarReferenceImageDao> referenceImageDaoProvider;

  private final Provider<AvatarReferenceImageMapper> mapperProvider;

  public SaveAvatarReferenceImageToDatabaseUseCase_Factory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AvatarReferenceImageDao> referenceImageDaoProvider,
      Provider<AvatarReferenceImageMapper> mapperProvider) {
    this.datastoreProvider = datastoreProvider;
    this.databaseProvider = databaseProvider;
    this.referenceImageDaoProvider = referenceImageDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SaveAvatarReferenceImageToDatabaseUseCase get() {
    // Each call resolves every provider and constructs a new use case. No instance is kept between
    // calls.
    return newInstance(datastoreProvider.get(), databaseProvider.get(), referenceImageDaoProvider.get(), mapperProvider.get());
  }

  public static SaveAvatarReferenceImageToDatabaseUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AvatarReferenceImageDao> referenceImageDaoProvider,
      Provider<AvatarReferenceImageMapper> mapperProvider) {
    return new SaveAvatarReferenceImageToDatabaseUseCase_Factory(datastoreProvider, databaseProvider, referenceImageDaoProvider, mapperProvider);
  }

  /**
   * Takes the four dependencies directly, in the constructor's order: datastore, database,
   * referenceImageDao, mapper.
   */
  public static SaveAvatarReferenceImageToDatabaseUseCase newInstance(
      AppPreferencesDatastoreService datastore, AppDatabase database,
      AvatarReferenceImageDao referenceImageDao, AvatarReferenceImageMapper mapper) {
    return new SaveAvatarReferenceImageToDatabaseUseCase(datastore, database, referenceImageDao, mapper);
  }
}
