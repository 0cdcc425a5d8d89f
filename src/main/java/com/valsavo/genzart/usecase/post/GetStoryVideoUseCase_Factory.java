/*
 * Dagger factory for GetStoryVideoUseCase, built from PostApi and the preferences datastore
 * service; both providers are stored on construction and resolved on each get() call.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoryVideoUseCase_Factory implements Factory<GetStoryVideoUseCase> {
  private final Provider<PostApi> postApiProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public GetStoryVideoUseCase_Factory(Provider<PostApi> postApiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.postApiProvider = postApiProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GetStoryVideoUseCase get() {
    // PostApi is resolved before the datastore service, and each call returns a distinct use case.
    return newInstance(postApiProvider.get(), dataStoreProvider.get());
  }

  public static GetStoryVideoUseCase_Factory create(Provider<PostApi> postApiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new GetStoryVideoUseCase_Factory(postApiProvider, dataStoreProvider);
  }

  /**
   * Bypasses the providers when both instances are already available.
   */
  public static GetStoryVideoUseCase newInstance(PostApi postApi,
      AppPreferencesDatastoreService dataStore) {
    return new GetStoryVideoUseCase(postApi, dataStore);
  }
}
