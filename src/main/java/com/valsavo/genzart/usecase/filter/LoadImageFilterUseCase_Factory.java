/*
 * Assembles LoadImageFilterUseCase from four dependencies: an Android Context, the image filter
 * Firebase repository, the Room image filter DAO and a Coil ImageLoader. The factory keeps one
 * provider per dependency and only dereferences them inside get. get passes the resolved values,
 * in constructor order, to newInstance. create is the static way to build the factory from the
 * four providers.
 */
package com.valsavo.genzart.usecase.filter;

import android.content.Context;

import coil.ImageLoader;

import com.valsavo.genzart.repository.firebase.ImageFilterFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadImageFilterUseCase_Factory implements Factory<LoadImageFilterUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageFilterFirebaseRepository> repositoryProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public LoadImageFilterUseCase_Factory(Provider<Context> contextProvider,
      Provider<ImageFilterFirebaseRepository> repositoryProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoadImageFilterUseCase get() {
    // Providers are resolved left to right on every call, so an exception from any of them
    // propagates before the use case exists. Each successful call returns a separate use case.
    return newInstance(contextProvider.get(), repositoryProvider.get(), imageFilterDaoProvider.get(), imageLoaderProvider.get());
  }

  public static LoadImageFilterUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ImageFilterFirebaseRepository> repositoryProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new LoadImageFilterUseCase_Factory(contextProvider, repositoryProvider, imageFilterDaoProvider, imageLoaderProvider);
  }

  /**
   * Parameter order mirrors the LoadImageFilterUseCase constructor: context first, image loader
   * last. Callers holding all four dependencies can use it without providers.
   */
  public static LoadImageFilterUseCase newInstance(Context context,
      ImageFilterFirebaseRepository repository, ImageFilterDao imageFilterDao,
      ImageLoader imageLoader) {
    return new LoadImageFilterUseCase(context, repository, imageFilterDao, imageLoader);
  }
}
