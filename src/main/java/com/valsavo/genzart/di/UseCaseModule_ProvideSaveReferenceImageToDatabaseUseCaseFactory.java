/*
 * Supplies a SaveReferenceImageToDatabaseUseCase from four dependencies: the preferences datastore
 * service, the AppDatabase, a ReferenceImageDao and a ReferenceImageMapper. get() pulls each from
 * its provider and hands them through the static provideSaveReferenceImageToDatabaseUseCase to
 * UseCaseModule.INSTANCE, whose result is checked for null. No instance is kept, so each get()
 * repeats all lookups and the module call.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.ReferenceImageMapper;
import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.usecase.post.reference.SaveReferenceImageToDatabaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideSaveReferenceImageToDatabaseUseCaseFactory implements Factory<SaveReferenceImageToDatabaseUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<AppDatabase> databaseProvider;

  // Resolved separately from databaseProvider, so the use case receives both the database object
  // and this DAO as distinct arguments.
  private final Provider<ReferenceImageDao> daoProvider;

  private final Provider<ReferenceImageMapper> mapperProvider;

  public UseCaseModule_ProvideSaveReferenceImageToDatabaseUseCaseFactory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<AppDatabase> databaseProvider, Provider<ReferenceImageDao> daoProvider,
      Provider<ReferenceImageMapper> mapperProvider) {
    this.datastoreProvider = datastoreProvider;
    this.databaseProvider = databaseProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SaveReferenceImageToDatabaseUseCase get() {
    // The datastore is resolved first and the mapper last; a failure in any provider ends the call
    // before the module runs.
    return provideSaveReferenceImageToDatabaseUseCase(datastoreProvider.get(), databaseProvider.get(), daoProvider.get(), mapperProvider.get());
  }

  public static UseCaseModule_ProvideSaveReferenceImageToDatabaseUseCaseFactory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<AppDatabase> databaseProvider, Provider<ReferenceImageDao> daoProvider,
      Provider<ReferenceImageMapper> mapperProvider) {
    return new UseCaseModule_ProvideSaveReferenceImageToDatabaseUseCaseFactory(datastoreProvider, databaseProvider, daoProvider, mapperProvider);
  }

  public static SaveReferenceImageToDatabaseUseCase provideSaveReferenceImageToDatabaseUseCase(
      AppPreferencesDatastoreService datastore, AppDatabase database, ReferenceImageDao dao,
      ReferenceImageMapper mapper) {
    // A null from the module becomes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveReferenceImageToDatabaseUseCase(datastore, database, dao, mapper));
  }
}
