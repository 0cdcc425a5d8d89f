/*
 * Builds AvatarService from a PostApi and an AppPreferencesDatastoreService, each behind a
 * Provider: get resolves both and passes them to newInstance, which calls the constructor.
 */
package com.valsavo.genzart.service.avatar;

import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarService_Factory implements Factory<AvatarService> {
  private final Provider<PostApi> apiProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public AvatarService_Factory(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AvatarService get() {
    // The API is resolved before the datastore service, following parameter order, and both are
    // fetched afresh on every call.
    return newInstance(apiProvider.get(), dataStoreProvider.get());
  }

  public static AvatarService_Factory create(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new AvatarService_Factory(apiProvider, dataStoreProvider);
  }

  public static AvatarService newInstance(PostApi api, AppPreferencesDatastoreService dataStore) {
    return new AvatarService(api, dataStore);
  }
}
