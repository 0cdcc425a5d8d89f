/*
 * Supplies a PostReferenceImageService assembled from four inputs: the Firebase repository, the
 * Room DAO, the pager factory and the mapper. Each get() resolves all four providers and passes
 * them to the static providePostReferenceImageService. That method delegates to
 * ServiceModule.INSTANCE and rejects a null result. No instance is cached here.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.ReferenceImageMapper;
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository;
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagerFactory;
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao;
import com.valsavo.genzart.service.post.PostReferenceImageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePostReferenceImageServiceFactory implements Factory<PostReferenceImageService> {
  /**
   * Providers are stored instead of resolved values, so nothing is built until get() runs.
   */
  private final Provider<PostReferenceImageFirebaseRepository> repositoryProvider;

  private final Provider<ReferenceImageDao> referenceImageDaoProvider;

  private final Provider<ReferenceImagePagerFactory> factoryProvider;

  private final Provider<ReferenceImageMapper> mapperProvider;

  public ServiceModule_ProvidePostReferenceImageServiceFactory(
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider,
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImagePagerFactory> factoryProvider,
      Provider<ReferenceImageMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.referenceImageDaoProvider = referenceImageDaoProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in order: repository, DAO,
   * pager factory, mapper. An exception from one stops the later ones from being resolved.
   */
  @Override
  public PostReferenceImageService get() {
    return providePostReferenceImageService(repositoryProvider.get(), referenceImageDaoProvider.get(), factoryProvider.get(), mapperProvider.get());
  }

  /**
   * Argument order must match the constructor, which assigns by position; the four Provider types
   * differ, so a swap fails to compile.
   */
  public static ServiceModule_ProvidePostReferenceImageServiceFactory create(
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider,
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImagePagerFactory> factoryProvider,
      Provider<ReferenceImageMapper> mapperProvider) {
    return new ServiceModule_ProvidePostReferenceImageServiceFactory(repositoryProvider, referenceImageDaoProvider, factoryProvider, mapperProvider);
  }

  public static PostReferenceImageService providePostReferenceImageService(
      PostReferenceImageFirebaseRepository repository, ReferenceImageDao referenceImageDao,
      ReferenceImagePagerFactory factory, ReferenceImageMapper mapper) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostReferenceImageService(repository, referenceImageDao, factory, mapper));
  }
}
