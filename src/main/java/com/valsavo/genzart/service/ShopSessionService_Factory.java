/*
 * Supplies ShopSessionService objects built around a FetchProductsUseCase: get pulls the use case
 * from its provider on every call and passes it to newInstance, which constructs the service, and
 * create is a static wrapper around the constructor.
 */
package com.valsavo.genzart.service;

import com.valsavo.genzart.usecase.shop.FetchProductsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopSessionService_Factory implements Factory<ShopSessionService> {
  private final Provider<FetchProductsUseCase> fetchProductsUseCaseProvider;

  public ShopSessionService_Factory(Provider<FetchProductsUseCase> fetchProductsUseCaseProvider) {
    this.fetchProductsUseCaseProvider = fetchProductsUseCaseProvider;
  }

  @Override
  public ShopSessionService get() {
    // Each call yields a distinct ShopSessionService; no result is kept for later calls.
    return newInstance(fetchProductsUseCaseProvider.get());
  }

  public static ShopSessionService_Factory create(
      Provider<FetchProductsUseCase> fetchProductsUseCaseProvider) {
    return new ShopSessionService_Factory(fetchProductsUseCaseProvider);
  }

  public static ShopSessionService newInstance(FetchProductsUseCase fetchProductsUseCase) {
    return new ShopSessionService(fetchProductsUseCase);
  }
}
