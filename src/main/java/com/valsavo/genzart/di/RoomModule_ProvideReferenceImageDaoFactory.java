/*
 * Supplies the ReferenceImageDao, which the reference-image pager factory in this package takes as
 * input. get() resolves an AppDatabase, and provideReferenceImageDao asks RoomModule.INSTANCE for
 * the DAO, throwing if the module returns null.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideReferenceImageDaoFactory implements Factory<ReferenceImageDao> {
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideReferenceImageDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ReferenceImageDao get() {
    // Each call resolves the database provider again before asking for the DAO.
    return provideReferenceImageDao(dbProvider.get());
  }

  public static RoomModule_ProvideReferenceImageDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideReferenceImageDaoFactory(dbProvider);
  }

  public static ReferenceImageDao provideReferenceImageDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideReferenceImageDao(db));
  }
}
