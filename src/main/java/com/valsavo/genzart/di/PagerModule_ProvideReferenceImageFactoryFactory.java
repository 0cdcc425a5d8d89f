/*
 * Assembles a ReferenceImagePagerFactory from the local ReferenceImageDao and a
 * ReferenceImageRemoteMediator. get() resolves the DAO first and the mediator second on each call.
 * provideReferenceImageFactory then passes both to PagerModule.INSTANCE and fails on a null
 * result.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.paging.image.ReferenceImagePagerFactory;
import com.valsavo.genzart.repository.paging.image.ReferenceImageRemoteMediator;
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagerModule_ProvideReferenceImageFactoryFactory implements Factory<ReferenceImagePagerFactory> {
  private final Provider<ReferenceImageDao> daoProvider;

  private final Provider<ReferenceImageRemoteMediator> mediatorProvider;

  /**
   * Stores the providers without calling them, so no DAO or mediator is built until get() runs.
   */
  public PagerModule_ProvideReferenceImageFactoryFactory(Provider<ReferenceImageDao> daoProvider,
      Provider<ReferenceImageRemoteMediator> mediatorProvider) {
    this.daoProvider = daoProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public ReferenceImagePagerFactory get() {
    return provideReferenceImageFactory(daoProvider.get(), mediatorProvider.get());
  }

  public static PagerModule_ProvideReferenceImageFactoryFactory create(
      Provider<ReferenceImageDao> daoProvider,
      Provider<ReferenceImageRemoteMediator> mediatorProvider) {
    return new PagerModule_ProvideReferenceImageFactoryFactory(daoProvider, mediatorProvider);
  }

  public static ReferenceImagePagerFactory provideReferenceImageFactory(ReferenceImageDao dao,
      ReferenceImageRemoteMediator mediator) {
    return Preconditions.checkNotNullFromProvides(PagerModule.INSTANCE.provideReferenceImageFactory(dao, mediator));
  }
}
