/*
 * Assembles AvatarReferenceImageService from four dependencies: a DAO, a pager factory, a mapper
 * and a Firebase repository, each held behind its own Provider. get resolves all four at call time
 * and passes them to newInstance, which forwards them to the service constructor in the same
 * order. create and the public constructor only store the providers.
 */
package com.valsavo.genzart.service.avatar;

import com.valsavo.genzart.mapper.AvatarReferenceImageMapper;
import com.valsavo.genzart.repository.firebase.AvatarReferenceImageFirebaseRepository;
import com.valsavo.genzart.repository.paging.avatar.AvatarReferenceImagePagerFactory;
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarReferenceImageService_Factory implements Factory<AvatarReferenceImageService> {
  private final Provider<AvatarReferenceImageDao> referenceImageDaoProvider;

  private final Provider<AvatarReferenceImagePagerFactory> factoryProvider;

  private final Provider<AvatarReferenceImageMapper> mapperProvider;

  private final Provider<AvatarReferenceImageFirebaseRepository> repositoryProvider;

  /**
   * The providers are stored without being resolved, so building this factory creates none of the
   * four dependencies.
   */
  public AvatarReferenceImageService_Factory(
      Provider<AvatarReferenceImageDao> referenceImageDaoProvider,
      Provider<AvatarReferenceImagePagerFactory> factoryProvider,
      Provider<AvatarReferenceImageMapper> mapperProvider,
      Provider<AvatarReferenceImageFirebaseRepository> repositoryProvider) {
    this.referenceImageDaoProvider = referenceImageDaoProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AvatarReferenceImageService get() {
    // Providers are read in the order DAO, pager factory, mapper, repository, matching the
    // newInstance parameters; because the four types differ, a swapped argument would fail to
    // compile. Each get resolves every provider exactly once.
    return newInstance(referenceImageDaoProvider.get(), factoryProvider.get(), mapperProvider.get(), repositoryProvider.get());
  }

  public static AvatarReferenceImageService_Factory create(
      Provider<AvatarReferenceImageDao> referenceImageDaoProvider,
      Provider<AvatarReferenceImagePagerFactory> factoryProvider,
      Provider<AvatarReferenceImageMapper> mapperProvider,
      Provider<AvatarReferenceImageFirebaseRepository> repositoryProvider) {
    return new AvatarReferenceImageService_Factory(referenceImageDaoProvider, factoryProvider, mapperProvider, repositoryProvider);
  }

  /**
   * Callers that already hold all four dependencies can build the service here directly, bypassing
   * the providers.
   */
  public static AvatarReferenceImageService newInstance(AvatarReferenceImageDao referenceImageDao,
      AvatarReferenceImagePagerFactory factory, AvatarReferenceImageMapper mapper,
      AvatarReferenceImageFirebaseRepository repository) {
    return new AvatarReferenceImageService(referenceImageDao, factory, mapper, repository);
  }
}
