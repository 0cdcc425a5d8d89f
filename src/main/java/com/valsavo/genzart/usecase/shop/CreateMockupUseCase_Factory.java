/*
 * Supplies CreateMockupUseCase objects built from a PrintFullService, a ProductMockupMapper, a
 * PostDao and a ShopSessionService. The factory stores one Provider per dependency; get() resolves
 * all four and passes them through newInstance to the constructor, while create() is the static
 * entry point that builds the factory from those Providers. newInstance may also be used directly
 * when the dependencies are already at hand.
 */
package com.valsavo.genzart.usecase.shop;

import com.valsavo.genzart.mapper.product.ProductMockupMapper;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.PrintFullService;
import com.valsavo.genzart.service.ShopSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateMockupUseCase_Factory implements Factory<CreateMockupUseCase> {
  private final Provider<PrintFullService> printFullServiceProvider;

  private final Provider<ProductMockupMapper> productMockupMapperProvider;

  private final Provider<PostDao> postDaoProvider;

  private final Provider<ShopSessionService> shopSessionServiceProvider;

  public CreateMockupUseCase_Factory(Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductMockupMapper> productMockupMapperProvider,
      Provider<PostDao> postDaoProvider,
      Provider<ShopSessionService> shopSessionServiceProvider) {
    this.printFullServiceProvider = printFullServiceProvider;
    this.productMockupMapperProvider = productMockupMapperProvider;
    this.postDaoProvider = postDaoProvider;
    this.shopSessionServiceProvider = shopSessionServiceProvider;
  }

  @Override
  public CreateMockupUseCase get() {
    // Arguments are evaluated left to right, so the print service is resolved first and the
    // session service last; a failure in any get() stops construction. Each call creates a fresh
    // use case.
    return newInstance(printFullServiceProvider.get(), productMockupMapperProvider.get(), postDaoProvider.get(), shopSessionServiceProvider.get());
  }

  public static CreateMockupUseCase_Factory create(
      Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductMockupMapper> productMockupMapperProvider,
      Provider<PostDao> postDaoProvider,
      Provider<ShopSessionService> shopSessionServiceProvider) {
    return new CreateMockupUseCase_Factory(printFullServiceProvider, productMockupMapperProvider, postDaoProvider, shopSessionServiceProvider);
  }

  /**
   * Parameter order mirrors the CreateMockupUseCase constructor, and the distinct types let the
   * compiler reject any reordering.
   */
  public static CreateMockupUseCase newInstance(PrintFullService printFullService,
      ProductMockupMapper productMockupMapper, PostDao postDao,
      ShopSessionService shopSessionService) {
    return new CreateMockupUseCase(printFullService, productMockupMapper, postDao, shopSessionService);
  }
}
