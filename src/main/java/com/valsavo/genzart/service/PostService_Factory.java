/*
 * Builds PostService instances for Dagger. The constructor only stores the two providers; each
 * get() call reads a value from both and passes them to the PostService constructor through
 * newInstance.
 */
package com.valsavo.genzart.service;

import com.valsavo.genzart.network.api.PostApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostService_Factory implements Factory<PostService> {
  private final Provider<PostApi> apiProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public PostService_Factory(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PostService get() {
    // Every call returns a new PostService, and the api provider is read before the data store
    // provider.
    return newInstance(apiProvider.get(), dataStoreProvider.get());
  }

  public static PostService_Factory create(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new PostService_Factory(apiProvider, dataStoreProvider);
  }

  public static PostService newInstance(PostApi api, AppPreferencesDatastoreService dataStore) {
    return new PostService(api, dataStore);
  }
}
