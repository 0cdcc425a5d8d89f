/*
 * Supplies a ProductMapper to Dagger, built from four other mappers: place, color, size and
 * variant. Each get() pulls one of each from its provider, passes all four to MapperModule's
 * provideProductMapper, and null-checks the result. The variant mapper type is itself built from a
 * color mapper. Whether that color mapper and the one passed here are the same object depends on
 * how the providers are bound, not on this class.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.product.ProductColorMapper;
import com.valsavo.genzart.mapper.product.ProductMapper;
import com.valsavo.genzart.mapper.product.ProductPlaceMapper;
import com.valsavo.genzart.mapper.product.ProductSizeMapper;
import com.valsavo.genzart.mapper.product.ProductVariantMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideProductMapperFactory implements Factory<ProductMapper> {
  private final Provider<ProductPlaceMapper> placeMapperProvider;

  private final Provider<ProductColorMapper> colorMapperProvider;

  private final Provider<ProductSizeMapper> sizeMapperProvider;

  private final Provider<ProductVariantMapper> variantMapperProvider;

  /**
   * Providers are stored rather than their values, so no mapper is created until get() runs.
   */
  public MapperModule_ProvideProductMapperFactory(Provider<ProductPlaceMapper> placeMapperProvider,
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
    // Values are fetched in argument order: place, color, size, variant. If any provider throws,
    // the call stops before the module method runs.
    return provideProductMapper(placeMapperProvider.get(), colorMapperProvider.get(), sizeMapperProvider.get(), variantMapperProvider.get());
  }

  public static MapperModule_ProvideProductMapperFactory create(
      Provider<ProductPlaceMapper> placeMapperProvider,
      Provider<ProductColorMapper> colorMapperProvider,
      Provider<ProductSizeMapper> sizeMapperProvider,
      Provider<ProductVariantMapper> variantMapperProvider) {
    return new MapperModule_ProvideProductMapperFactory(placeMapperProvider, colorMapperProvider, sizeMapperProvider, variantMapperProvider);
  }

  /**
   * Static form for callers that already hold all four mappers. The arguments must follow the
   * module method's parameter order, and a null result throws a NullPointerException.
   */
  public static ProductMapper provideProductMapper(ProductPlaceMapper placeMapper,
      ProductColorMapper colorMapper, ProductSizeMapper sizeMapper,
      ProductVariantMapper variantMapper) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProductMapper(placeMapper, colorMapper, sizeMapper, variantMapper));
  }
}
