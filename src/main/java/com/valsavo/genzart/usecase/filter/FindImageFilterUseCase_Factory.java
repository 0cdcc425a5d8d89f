/*
 * Supplies FindImageFilterUseCase instances backed by an ImageFilterDao, which is looked up from
 * its provider only when get runs. The constructor and create just keep the provider. newInstance
 * is the static path for callers that already hold a DAO.
 */
package com.valsavo.genzart.usecase.filter;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindImageFilterUseCase_Factory implements Factory<FindImageFilterUseCase> {
  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  public FindImageFilterUseCase_Factory(Provider<ImageFilterDao> imageFilterDaoProvider) {
    this.imageFilterDaoProvider = imageFilterDaoProvider;
  }

  @Override
  public FindImageFilterUseCase get() {
    // A new use case per call; whether the DAO is shared is decided by the provider.
    return newInstance(imageFilterDaoProvider.get());
  }

  public static FindImageFilterUseCase_Factory create(
      Provider<ImageFilterDao> imageFilterDaoProvider) {
    return new FindImageFilterUseCase_Factory(imageFilterDaoProvider);
  }

  public static FindImageFilterUseCase newInstance(ImageFilterDao imageFilterDao) {
    return new FindImageFilterUseCase(imageFilterDao);
  }
}
