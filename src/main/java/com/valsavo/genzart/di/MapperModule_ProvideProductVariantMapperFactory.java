/*
 * Supplies a ProductVariantMapper to Dagger, built from a ProductColorMapper pulled from the
 * injected provider on each get(). The color mapper is passed to MapperModule's
 * provideProductVariantMapper, and the result is null-checked. The type produced here is one of
 * the inputs the product mapper factory takes.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.product.ProductColorMapper;
import com.valsavo.genzart.mapper.product.ProductVariantMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideProductVariantMapperFactory implements Factory<ProductVariantMapper> {
  private final Provider<ProductColorMapper> colorMapperProvider;

  public MapperModule_ProvideProductVariantMapperFactory(
      Provider<ProductColorMapper> colorMapperProvider) {
    this.colorMapperProvider = colorMapperProvider;
  }

  @Override
  public ProductVariantMapper get() {
    return provideProductVariantMapper(colorMapperProvider.get());
  }

  public static MapperModule_ProvideProductVariantMapperFactory create(
      Provider<ProductColorMapper> colorMapperProvider) {
    return new MapperModule_ProvideProductVariantMapperFactory(colorMapperProvider);
  }

  /**
   * Static path for a caller that already has the color mapper. A null from the module throws
   * instead of being returned.
   */
  public static ProductVariantMapper provideProductVariantMapper(ProductColorMapper colorMapper) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProductVariantMapper(colorMapper));
  }
}
