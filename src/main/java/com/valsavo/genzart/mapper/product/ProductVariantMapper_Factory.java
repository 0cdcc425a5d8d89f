/*
 * Builds ProductVariantMapper objects that depend on a ProductColorMapper obtained through a
 * Provider. The factory stores that Provider and resolves it anew on each get(), so whether
 * variants share a color mapper depends on the Provider's binding.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVariantMapper_Factory implements Factory<ProductVariantMapper> {
  private final Provider<ProductColorMapper> colorMapperProvider;

  public ProductVariantMapper_Factory(Provider<ProductColorMapper> colorMapperProvider) {
    this.colorMapperProvider = colorMapperProvider;
  }

  @Override
  public ProductVariantMapper get() {
    return newInstance(colorMapperProvider.get());
  }

  /**
   * New factory per create() call.
   */
  public static ProductVariantMapper_Factory create(
      Provider<ProductColorMapper> colorMapperProvider) {
    return new ProductVariantMapper_Factory(colorMapperProvider);
  }

  public static ProductVariantMapper newInstance(ProductColorMapper colorMapper) {
    return new ProductVariantMapper(colorMapper);
  }
}
