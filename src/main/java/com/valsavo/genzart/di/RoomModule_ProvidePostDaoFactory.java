/*
 * Hands the dependency graph a PostDao taken from the AppDatabase the graph already provides. Each
 * get call takes the database from dbProvider and asks RoomModule for the DAO.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.room.AppDatabase;
import com.valsavo.genzart.repository.room.dao.PostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains the post DAO from the injected AppDatabase.
 */
public final class RoomModule_ProvidePostDaoFactory implements Factory<PostDao> {
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvidePostDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PostDao get() {
    return providePostDao(dbProvider.get());
  }

  public static RoomModule_ProvidePostDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvidePostDaoFactory(dbProvider);
  }

  public static PostDao providePostDao(AppDatabase db) {
    // A null DAO from the module fails here with a NullPointerException, rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.providePostDao(db));
  }
}
