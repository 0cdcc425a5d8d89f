/*
 * Dagger factory for GeneratePostUseCase, combining PostService, the preferences datastore
 * service, the Room ImageFilterDao and PostReferenceImageService. The four providers are stored on
 * construction and only resolved when get() runs. get() then delegates to newInstance, which calls
 * the use case constructor with the resolved values in the same order.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostReferenceImageService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneratePostUseCase_Factory implements Factory<GeneratePostUseCase> {
  private final Provider<PostService> postServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  public GeneratePostUseCase_Factory(Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider) {
    this.postServiceProvider = postServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
  }

  @Override
  public GeneratePostUseCase get() {
    // Makes one lookup per provider per call, left to right, and returns a new use case each time;
    // this factory keeps no instance, so any sharing has to come from the component's scoping.
    return newInstance(postServiceProvider.get(), dataStoreProvider.get(), imageFilterDaoProvider.get(), referenceImageServiceProvider.get());
  }

  public static GeneratePostUseCase_Factory create(Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider) {
    return new GeneratePostUseCase_Factory(postServiceProvider, dataStoreProvider, imageFilterDaoProvider, referenceImageServiceProvider);
  }

  /**
   * Static, so a component or other code can build the use case from instances it already holds.
   */
  public static GeneratePostUseCase newInstance(PostService postService,
      AppPreferencesDatastoreService dataStore, ImageFilterDao imageFilterDao,
      PostReferenceImageService referenceImageService) {
    return new GeneratePostUseCase(postService, dataStore, imageFilterDao, referenceImageService);
  }
}
