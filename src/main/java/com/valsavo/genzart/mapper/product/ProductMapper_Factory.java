/*
 * Builds ProductMapper objects from four sub-mapper Providers held by the factory. Each get() asks
 * every Provider for a value in the fixed order place, color, size, variant and passes them
 * straight to the constructor, so what is reused depends solely on how each Provider was bound.
 * Unlike the no-argument factories, create() returns a new factory on every call.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMapper_Factory implements Factory<ProductMapper> {
  /**
   * All four Providers are final and set only in the constructor, so one factory always resolves
   * from the same sources.
   */
  private final Provider<ProductPlaceMapper> placeMapperProvider;

  private final Provider<ProductColorMapper> colorMapperProvider;

  private final Provider<ProductSizeMapper> sizeMapperProvider;

  private final Provider<ProductVariantMapper> variantMapperProvider;

  public ProductMapper_Factory(Provider<ProductPlaceMapper> placeMapperProvider,
      Provider<ProductColorMapper> colorMapperProvider,
      Provider<ProductSizeMapper> sizeMapperProvider,
      Provider<ProductVariantMapper> variantMapperProvider) {
    this.placeMapperProvider = placeMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.sizeMapperProvider = sizeMapperProvider;
    this.variantMapperProvider = variantMapperProvider;
  }

  @Override
  public ProductMapper get() {
    return newInstance(placeMapperProvider.get(), colorMapperProvider.get(), sizeMapperProvider.get(), variantMapperProvider.get());
  }

  public static ProductMapper_Factory create(Provider<ProductPlaceMapper> placeMapperProvider,
      Provider<ProductColorMapper> colorMapperProvider,
      Provider<ProductSizeMapper> sizeMapperProvider,
      Provider<ProductVariantMapper> variantMapperProvider) {
    return new ProductMapper_Factory(placeMapperProvider, colorMapperProvider, sizeMapperProvider, variantMapperProvider);
  }

  public static ProductMapper newInstance(ProductPlaceMapper placeMapper,
      ProductColorMapper colorMapper, ProductSizeMapper sizeMapper,
      ProductVariantMapper variantMapper) {
    return new ProductMapper(placeMapper, colorMapper, sizeMapper, variantMapper);
  }
}
