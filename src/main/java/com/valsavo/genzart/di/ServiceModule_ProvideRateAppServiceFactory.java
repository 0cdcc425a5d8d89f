/*
 * Supplies a RateAppService from the AppPreferencesDatastoreService. get() resolves the datastore
 * through its provider and hands it to the static provideRateAppService, which asks
 * ServiceModule.INSTANCE for the service.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideRateAppServiceFactory implements Factory<RateAppService> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public ServiceModule_ProvideRateAppServiceFactory(
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public RateAppService get() {
    return provideRateAppService(dataStoreProvider.get());
  }

  public static ServiceModule_ProvideRateAppServiceFactory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new ServiceModule_ProvideRateAppServiceFactory(dataStoreProvider);
  }

  /**
   * A null return from the module becomes an immediate NullPointerException. No instance is
   * cached, so each get() reaches this method again.
   */
  public static RateAppService provideRateAppService(AppPreferencesDatastoreService dataStore) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRateAppService(dataStore));
  }
}
