/*
 * Supplies an AppPreferencesDatastoreService to the injection graph. get() resolves a Context from
 * its provider and hands it to the static provideDataStore, which asks ServiceModule.INSTANCE to
 * build the service and rejects a null result.
 */
package com.valsavo.genzart.di;

import android.content.Context;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideDataStoreFactory implements Factory<AppPreferencesDatastoreService> {
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so every call resolves the Context again and re-invokes the module
   * method.
   */
  @Override
  public AppPreferencesDatastoreService get() {
    return provideDataStore(contextProvider.get());
  }

  public static ServiceModule_ProvideDataStoreFactory create(Provider<Context> contextProvider) {
    return new ServiceModule_ProvideDataStoreFactory(contextProvider);
  }

  public static AppPreferencesDatastoreService provideDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDataStore(context));
  }
}
