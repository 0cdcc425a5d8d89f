/*
 * Builds AvatarReferenceImagePagerFactory objects for Dagger from an AvatarReferenceImageDao
 * provider and an AvatarReferenceImageRemoteMediator provider. get resolves both at call time and
 * newInstance passes them to the constructor, giving a new pager factory per call. The static
 * create method mirrors the constructor, so the providers are stored but not invoked until get.
 */
package com.valsavo.genzart.repository.paging.avatar;

import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarReferenceImagePagerFactory_Factory implements Factory<AvatarReferenceImagePagerFactory> {
  private final Provider<AvatarReferenceImageDao> referenceImageDaoProvider;

  private final Provider<AvatarReferenceImageRemoteMediator> mediatorProvider;

  public AvatarReferenceImagePagerFactory_Factory(
      Provider<AvatarReferenceImageDao> referenceImageDaoProvider,
      Provider<AvatarReferenceImageRemoteMediator> mediatorProvider) {
    this.referenceImageDaoProvider = referenceImageDaoProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public AvatarReferenceImagePagerFactory get() {
    // The DAO provider runs first, then the mediator provider, because Java evaluates arguments
    // left to right.
    return newInstance(referenceImageDaoProvider.get(), mediatorProvider.get());
  }

  public static AvatarReferenceImagePagerFactory_Factory create(
      Provider<AvatarReferenceImageDao> referenceImageDaoProvider,
      Provider<AvatarReferenceImageRemoteMediator> mediatorProvider) {
    return new AvatarReferenceImagePagerFactory_Factory(referenceImageDaoProvider, mediatorProvider);
  }

  public static AvatarReferenceImagePagerFactory newInstance(
      AvatarReferenceImageDao referenceImageDao, AvatarReferenceImageRemoteMediator mediator) {
    return new AvatarReferenceImagePagerFactory(referenceImageDao, mediator);
  }
}
