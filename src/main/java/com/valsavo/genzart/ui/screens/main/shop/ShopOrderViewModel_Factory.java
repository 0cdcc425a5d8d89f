/*
 * Supplies ShopOrderViewModel instances by combining a ProductOrderMapper provider with an
 * UpscalePostImageUseCase provider. create wraps the two providers, get resolves them, and
 * newInstance forwards the values to the constructor. The factory keeps no mutable state beyond
 * its final providers.
 */
package com.valsavo.genzart.ui.screens.main.shop;

import com.valsavo.genzart.mapper.product.ProductOrderMapper;
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopOrderViewModel_Factory implements Factory<ShopOrderViewModel> {
  private final Provider<ProductOrderMapper> orderMapperProvider;

  private final Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider;

  public ShopOrderViewModel_Factory(Provider<ProductOrderMapper> orderMapperProvider,
      Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider) {
    this.orderMapperProvider = orderMapperProvider;
    this.upscalePostImageUseCaseProvider = upscalePostImageUseCaseProvider;
  }

  /**
   * Calls each provider once per request, in constructor-parameter order, so every call yields a
   * fresh ShopOrderViewModel.
   */
  @Override
  public ShopOrderViewModel get() {
    return newInstance(orderMapperProvider.get(), upscalePostImageUseCaseProvider.get());
  }

  public static ShopOrderViewModel_Factory create(
      Provider<ProductOrderMapper> orderMapperProvider,
      Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider) {
    return new ShopOrderViewModel_Factory(orderMapperProvider, upscalePostImageUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready instances. The argument order must follow the
   * ShopOrderViewModel constructor.
   */
  public static ShopOrderViewModel newInstance(ProductOrderMapper orderMapper,
      UpscalePostImageUseCase upscalePostImageUseCase) {
    return new ShopOrderViewModel(orderMapper, upscalePostImageUseCase);
  }
}
