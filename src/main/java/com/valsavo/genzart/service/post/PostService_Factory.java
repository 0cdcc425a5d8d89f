/*
 * Produces PostService objects for Dagger from a PostApi, an AppPreferencesDatastoreService, a
 * LoadPostsUseCase and a PostMapper. Each dependency is held as a Provider and resolved only when
 * get() runs, so creating the factory creates none of them. get() passes the four resolved values
 * to newInstance, which calls the PostService constructor and returns a new object every time.
 */
package com.valsavo.genzart.service.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.usecase.post.LoadPostsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostService_Factory implements Factory<PostService> {
  private final Provider<PostApi> apiProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<LoadPostsUseCase> loadPostsUseCaseProvider;

  private final Provider<PostMapper> mapperProvider;

  public PostService_Factory(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<LoadPostsUseCase> loadPostsUseCaseProvider, Provider<PostMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.loadPostsUseCaseProvider = loadPostsUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostService get() {
    // Resolution happens on every call. Whether separate PostService objects share these four
    // dependencies depends only on what each Provider returns.
    return newInstance(apiProvider.get(), dataStoreProvider.get(), loadPostsUseCaseProvider.get(), mapperProvider.get());
  }

  public static PostService_Factory create(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<LoadPostsUseCase> loadPostsUseCaseProvider, Provider<PostMapper> mapperProvider) {
    return new PostService_Factory(apiProvider, dataStoreProvider, loadPostsUseCaseProvider, mapperProvider);
  }

  public static PostService newInstance(PostApi api, AppPreferencesDatastoreService dataStore,
      LoadPostsUseCase loadPostsUseCase, PostMapper mapper) {
    return new PostService(api, dataStore, loadPostsUseCase, mapper);
  }
}
