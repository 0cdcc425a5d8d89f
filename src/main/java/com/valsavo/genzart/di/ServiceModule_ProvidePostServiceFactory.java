/*
 * Supplies a PostService from a PostApi, the preferences datastore service, a LoadPostsUseCase and
 * a PostMapper. get() resolves the four providers on every call and forwards them to the static
 * providePostService. That method asks ServiceModule.INSTANCE for the service and throws if it
 * returns null.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;
import com.valsavo.genzart.usecase.post.LoadPostsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePostServiceFactory implements Factory<PostService> {
  private final Provider<PostApi> apiProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<LoadPostsUseCase> useCaseProvider;

  private final Provider<PostMapper> mapperProvider;

  /**
   * Only the providers are stored, so constructing this factory requests none of the four
   * dependencies.
   */
  public ServiceModule_ProvidePostServiceFactory(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<LoadPostsUseCase> useCaseProvider, Provider<PostMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.datastoreProvider = datastoreProvider;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Providers are asked in argument order, API first and mapper last. Nothing is memoized, so each
   * call goes back to the module.
   */
  @Override
  public PostService get() {
    return providePostService(apiProvider.get(), datastoreProvider.get(), useCaseProvider.get(), mapperProvider.get());
  }

  public static ServiceModule_ProvidePostServiceFactory create(Provider<PostApi> apiProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<LoadPostsUseCase> useCaseProvider, Provider<PostMapper> mapperProvider) {
    return new ServiceModule_ProvidePostServiceFactory(apiProvider, datastoreProvider, useCaseProvider, mapperProvider);
  }

  /**
   * Usable without the factory when all four values are already at hand; a null from the module
   * becomes a NullPointerException here.
   */
  public static PostService providePostService(PostApi api,
      AppPreferencesDatastoreService datastore, LoadPostsUseCase useCase, PostMapper mapper) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostService(api, datastore, useCase, mapper));
  }
}
