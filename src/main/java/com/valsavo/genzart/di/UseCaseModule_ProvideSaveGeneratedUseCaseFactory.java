/*
 * Supplies a SaveGeneratedPostUseCase. get() resolves a PostDao, a PostMapper, a PostService, an
 * ImageFilterDao and the preferences datastore service from its providers. The static
 * provideSaveGeneratedUseCase then passes them to
 * UseCaseModule.INSTANCE.provideSaveGeneratedUseCase and rejects a null result. The factory holds
 * only the five providers, so every get() performs all five lookups and a fresh module call.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideSaveGeneratedUseCaseFactory implements Factory<SaveGeneratedPostUseCase> {
  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  // Only stores the providers; none is queried until get(), so building the factory does not touch
  // the dependencies.
  public UseCaseModule_ProvideSaveGeneratedUseCaseFactory(Provider<PostDao> postDaoProvider,
      Provider<PostMapper> postMapperProvider, Provider<PostService> postServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.postDaoProvider = postDaoProvider;
    this.postMapperProvider = postMapperProvider;
    this.postServiceProvider = postServiceProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public SaveGeneratedPostUseCase get() {
    // The values are passed in the static method's parameter order; since all five types differ, a
    // swapped argument fails to compile rather than misbehaving at runtime.
    return provideSaveGeneratedUseCase(postDaoProvider.get(), postMapperProvider.get(), postServiceProvider.get(), imageFilterDaoProvider.get(), datastoreProvider.get());
  }

  public static UseCaseModule_ProvideSaveGeneratedUseCaseFactory create(
      Provider<PostDao> postDaoProvider, Provider<PostMapper> postMapperProvider,
      Provider<PostService> postServiceProvider, Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new UseCaseModule_ProvideSaveGeneratedUseCaseFactory(postDaoProvider, postMapperProvider, postServiceProvider, imageFilterDaoProvider, datastoreProvider);
  }

  public static SaveGeneratedPostUseCase provideSaveGeneratedUseCase(PostDao postDao,
      PostMapper postMapper, PostService postService, ImageFilterDao imageFilterDao,
      AppPreferencesDatastoreService datastore) {
    // Throws NullPointerException if the module returns null, so callers of get() never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveGeneratedUseCase(postDao, postMapper, postService, imageFilterDao, datastore));
  }
}
