/*
 * Builds ReferenceImagePagerFactory objects for Dagger from a ReferenceImageDao provider and a
 * ReferenceImageRemoteMediator provider. get resolves the DAO and then the mediator at call time
 * and newInstance constructs a new pager factory from them, so no instance is kept between calls.
 */
package com.valsavo.genzart.repository.paging.image;

import com.valsavo.genzart.repository.room.dao.ReferenceImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceImagePagerFactory_Factory implements Factory<ReferenceImagePagerFactory> {
  private final Provider<ReferenceImageDao> referenceImageDaoProvider;

  private final Provider<ReferenceImageRemoteMediator> mediatorProvider;

  public ReferenceImagePagerFactory_Factory(
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImageRemoteMediator> mediatorProvider) {
    this.referenceImageDaoProvider = referenceImageDaoProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public ReferenceImagePagerFactory get() {
    // Both providers are invoked on every call, never when the factory itself is constructed.
    return newInstance(referenceImageDaoProvider.get(), mediatorProvider.get());
  }

  public static ReferenceImagePagerFactory_Factory create(
      Provider<ReferenceImageDao> referenceImageDaoProvider,
      Provider<ReferenceImageRemoteMediator> mediatorProvider) {
    return new ReferenceImagePagerFactory_Factory(referenceImageDaoProvider, mediatorProvider);
  }

  /**
   * Takes already resolved dependencies in the same order as the constructor: DAO first, mediator
   * second.
   */
  public static ReferenceImagePagerFactory newInstance(ReferenceImageDao referenceImageDao,
      ReferenceImageRemoteMediator mediator) {
    return new ReferenceImagePagerFactory(referenceImageDao, mediator);
  }
}
