/*
 * Hands out the AvatarReferenceImageDao taken from an AppDatabase. get() resolves the database
 * provider and passes the result to provideAvatarReferenceImageDao, which asks RoomModule.INSTANCE
 * for the DAO and throws if it is null.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideAvatarReferenceImageDaoFactory implements Factory<AvatarReferenceImageDao> {
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideAvatarReferenceImageDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AvatarReferenceImageDao get() {
    // The DAO is obtained from whatever AppDatabase the provider returns on this call.
    return provideAvatarReferenceImageDao(dbProvider.get());
  }

  public static RoomModule_ProvideAvatarReferenceImageDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideAvatarReferenceImageDaoFactory(dbProvider);
  }

  public static AvatarReferenceImageDao provideAvatarReferenceImageDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAvatarReferenceImageDao(db));
  }
}
