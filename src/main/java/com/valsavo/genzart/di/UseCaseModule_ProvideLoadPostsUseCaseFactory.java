/*
 * Supplies a LoadPostsUseCase built from five dependencies: the preferences datastore service, the
 * ImageFilterDao, the PostDao, the PostApi and a PostMapper. get() resolves each from its stored
 * provider and routes them through the static provideLoadPostsUseCase to UseCaseModule.INSTANCE,
 * which must not return null. Nothing is cached, so repeated get() calls repeat every lookup.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.usecase.post.LoadPostsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideLoadPostsUseCaseFactory implements Factory<LoadPostsUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostApi> postApiProvider;

  private final Provider<PostMapper> mapperProvider;

  public UseCaseModule_ProvideLoadPostsUseCaseFactory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostDao> postDaoProvider,
      Provider<PostApi> postApiProvider, Provider<PostMapper> mapperProvider) {
    this.datastoreProvider = datastoreProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.postDaoProvider = postDaoProvider;
    this.postApiProvider = postApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadPostsUseCase get() {
    // Providers are queried in argument order, datastore first and mapper last; an exception from
    // one stops the rest, and the module is never reached.
    return provideLoadPostsUseCase(datastoreProvider.get(), imageFilterDaoProvider.get(), postDaoProvider.get(), postApiProvider.get(), mapperProvider.get());
  }

  public static UseCaseModule_ProvideLoadPostsUseCaseFactory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostDao> postDaoProvider,
      Provider<PostApi> postApiProvider, Provider<PostMapper> mapperProvider) {
    return new UseCaseModule_ProvideLoadPostsUseCaseFactory(datastoreProvider, imageFilterDaoProvider, postDaoProvider, postApiProvider, mapperProvider);
  }

  // Static entry point that skips the providers, for a caller already holding all five
  // dependencies; it forwards them in the same order to the module method.
  public static LoadPostsUseCase provideLoadPostsUseCase(
      AppPreferencesDatastoreService datastore, ImageFilterDao imageFilterDao, PostDao postDao,
      PostApi postApi, PostMapper mapper) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLoadPostsUseCase(datastore, imageFilterDao, postDao, postApi, mapper));
  }
}
