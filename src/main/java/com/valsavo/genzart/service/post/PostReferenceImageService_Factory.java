/*
 * Creates PostReferenceImageService objects for Dagger from four dependencies: a
 * ReferenceImageDao, a ReferenceImagePagerFactory, a ReferenceImageMapper and a
 * PostReferenceImageFirebaseRepository. The constructor, or create, stores one Provider per
 * dependency. get() resolves all four and forwards them to newInstance, which calls the service
 * constructor. Nothing is cached here, so each get() builds a new service.
 */
package com.valsavo.genzart.service.post;

import com.valsavo.genzart.mapper.ReferenceImageMapper;
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository;
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagerFactory;
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostReferenceImageService_Factory implements Factory<PostReferenceImageService> {
  private final Provider<ReferenceImageDao> referenceImageDaoProvider;

  private final Provider<ReferenceImagePagerFactory> factoryProvider;

  private final Provider<ReferenceImageMapper> mapperProvider;

  private final Provider<PostReferenceImageFirebaseRepository> repositoryProvider;

  public PostReferenceImageService_Factory(
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImagePagerFactory> factoryProvider,
      Provider<ReferenceImageMapper> mapperProvider,
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider) {
    this.referenceImageDaoProvider = referenceImageDaoProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostReferenceImageService get() {
    // Providers are resolved left to right in constructor parameter order. Any Provider that
    // throws stops construction before the later Providers are asked.
    return newInstance(referenceImageDaoProvider.get(), factoryProvider.get(), mapperProvider.get(), repositoryProvider.get());
  }

  public static PostReferenceImageService_Factory create(
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImagePagerFactory> factoryProvider,
      Provider<ReferenceImageMapper> mapperProvider,
      Provider<PostReferenceImageFirebaseRepository> repositoryProvider) {
    return new PostReferenceImageService_Factory(referenceImageDaoProvider, factoryProvider, mapperProvider, repositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding real instances rather than
   * Providers can build the service directly. Argument order matches the service constructor.
   */
  public static PostReferenceImageService newInstance(ReferenceImageDao referenceImageDao,
      ReferenceImagePagerFactory factory, ReferenceImageMapper mapper,
      PostReferenceImageFirebaseRepository repository) {
    return new PostReferenceImageService(referenceImageDao, factory, mapper, repository);
  }
}
