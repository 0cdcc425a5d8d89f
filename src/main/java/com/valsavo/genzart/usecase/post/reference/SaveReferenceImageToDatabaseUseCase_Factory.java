/*
 * Supplies SaveReferenceImageToDatabaseUseCase objects to Dagger through four providers: the
 * preferences datastore, the Room AppDatabase, the ReferenceImageDao and the ReferenceImageMapper.
 * The constructor stores the providers, get() resolves them in parameter order and passes them to
 * newInstance, and create wraps the constructor for static use. The DAO is injected as its own
 * dependency next to the database, so each one comes from its own provider.
 */
package com.valsavo.genzart.usecase.post.reference;

import com.valsavo.genzart.mapper.ReferenceImageMapper;
import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveReferenceImageToDatabaseUseCase_Factory implements Factory<SaveReferenceImageToDatabaseUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  /**
   * The database provider and the DAO provider are independent, so the use case gets whatever each
   * one yields, in its own constructor slot.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ReferenceImageDao> referenceImageDaoProvider;

  private final Provider<ReferenceImageMapper> mapperProvider;

  public SaveReferenceImageToDatabaseUseCase_Factory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImageMapper> mapperProvider) {
    this.datastoreProvider = datastoreProvider;
    this.databaseProvider = databaseProvider;
    this.referenceImageDaoProvider = referenceImageDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SaveReferenceImageToDatabaseUseCase get() {
    // Resolution order is datastore, database, DAO, mapper. Each call constructs a new use case,
    // and how often the database or DAO is created depends on the providers' scoping.
    return newInstance(datastoreProvider.get(), databaseProvider.get(), referenceImageDaoProvider.get(), mapperProvider.get());
  }

  public static SaveReferenceImageToDatabaseUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImageMapper> mapperProvider) {
    return new SaveReferenceImageToDatabaseUseCase_Factory(datastoreProvider, databaseProvider, referenceImageDaoProvider, mapperProvider);
  }

  /**
   * Lets a caller pass a ready database, DAO and mapper without Provider wrappers. The order must
   * match the use case constructor.
   */
  public static SaveReferenceImageToDatabaseUseCase newInstance(
      AppPreferencesDatastoreService datastore, AppDatabase database,
      ReferenceImageDao referenceImageDao, ReferenceImageMapper mapper) {
    return new SaveReferenceImageToDatabaseUseCase(datastore, database, referenceImageDao, mapper);
  }
}
