/*
 * Supplies a ShopSessionService from a FetchProductsUseCase. The use case is resolved through its
 * provider on every get() and passed to the static provideShopSessionService, which delegates to
 * ServiceModule.INSTANCE.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.service.ShopSessionService;
import com.valsavo.genzart.usecase.shop.FetchProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideShopSessionServiceFactory implements Factory<ShopSessionService> {
  private final Provider<FetchProductsUseCase> useCaseProvider;

  public ServiceModule_ProvideShopSessionServiceFactory(
      Provider<FetchProductsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ShopSessionService get() {
    return provideShopSessionService(useCaseProvider.get());
  }

  public static ServiceModule_ProvideShopSessionServiceFactory create(
      Provider<FetchProductsUseCase> useCaseProvider) {
    return new ServiceModule_ProvideShopSessionServiceFactory(useCaseProvider);
  }

  /**
   * Callable directly with a use case already at hand; a null from the module throws
   * NullPointerException instead of reaching the caller.
   */
  public static ShopSessionService provideShopSessionService(FetchProductsUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideShopSessionService(useCase));
  }
}
