/*
 * Dagger factory that builds GenerateRealtimeImageUseCase from PostService and the preferences
 * datastore service, holding providers for both and resolving them only inside get().
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateRealtimeImageUseCase_Factory implements Factory<GenerateRealtimeImageUseCase> {
  private final Provider<PostService> postServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public GenerateRealtimeImageUseCase_Factory(Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.postServiceProvider = postServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GenerateRealtimeImageUseCase get() {
    // PostService is obtained before the datastore service because Java evaluates arguments left
    // to right; each call constructs a separate use case.
    return newInstance(postServiceProvider.get(), dataStoreProvider.get());
  }

  /**
   * create() and the public constructor are equivalent, and neither calls the providers.
   */
  public static GenerateRealtimeImageUseCase_Factory create(
      Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new GenerateRealtimeImageUseCase_Factory(postServiceProvider, dataStoreProvider);
  }

  /**
   * Direct construction path that needs no providers.
   */
  public static GenerateRealtimeImageUseCase newInstance(PostService postService,
      AppPreferencesDatastoreService dataStore) {
    return new GenerateRealtimeImageUseCase(postService, dataStore);
  }
}
