/*
 * Provides the ImageFilterDao. get() resolves an AppDatabase, and provideImageFilterDao passes it
 * to RoomModule.INSTANCE, turning a null result into an exception.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideImageFilterDaoFactory implements Factory<ImageFilterDao> {
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideImageFilterDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ImageFilterDao get() {
    return provideImageFilterDao(dbProvider.get());
  }

  /**
   * Returns a new factory on each call; the database provider is kept unresolved until get().
   */
  public static RoomModule_ProvideImageFilterDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideImageFilterDaoFactory(dbProvider);
  }

  public static ImageFilterDao provideImageFilterDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideImageFilterDao(db));
  }
}
