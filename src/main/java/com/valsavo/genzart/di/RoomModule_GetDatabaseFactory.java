/*
 * Supplies the Room AppDatabase from an Android Context. get() resolves the context and passes it
 * to getDatabase, which calls RoomModule.INSTANCE.getDatabase and throws on a null result.
 */
package com.valsavo.genzart.di;

import android.content.Context;

import com.valsavo.genzart.repository.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_GetDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public RoomModule_GetDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // No database is kept here; each get() calls the module again, and each DAO factory in this
    // package asks its own AppDatabase provider.
    return getDatabase(contextProvider.get());
  }

  public static RoomModule_GetDatabaseFactory create(Provider<Context> contextProvider) {
    return new RoomModule_GetDatabaseFactory(contextProvider);
  }

  public static AppDatabase getDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.getDatabase(context));
  }
}
