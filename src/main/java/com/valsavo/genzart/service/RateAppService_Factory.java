/*
 * Builds RateAppService instances from a Provider of AppPreferencesDatastoreService: get resolves
 * that dependency and passes it to newInstance, which invokes the constructor.
 */
package com.valsavo.genzart.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppService_Factory implements Factory<RateAppService> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public RateAppService_Factory(Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public RateAppService get() {
    // Whether repeated calls share one datastore service depends on the provider given, since this
    // factory keeps no instance.
    return newInstance(dataStoreProvider.get());
  }

  public static RateAppService_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new RateAppService_Factory(dataStoreProvider);
  }

  public static RateAppService newInstance(AppPreferencesDatastoreService dataStore) {
    return new RateAppService(dataStore);
  }
}
