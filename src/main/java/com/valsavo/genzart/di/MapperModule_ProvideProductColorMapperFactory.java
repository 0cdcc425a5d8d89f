/*
 * Supplies a ProductColorMapper to Dagger by calling MapperModule's provideProductColorMapper and
 * null-checking the result. The same mapper type is an input to the product and variant mapper
 * factories in this package.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.product.ProductColorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideProductColorMapperFactory implements Factory<ProductColorMapper> {
  @Override
  public ProductColorMapper get() {
    return provideProductColorMapper();
  }

  public static MapperModule_ProvideProductColorMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Runs the module method on each call. This factory keeps no mapper.
   */
  public static ProductColorMapper provideProductColorMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProductColorMapper());
  }

  private static final class InstanceHolder {
    private static final MapperModule_ProvideProductColorMapperFactory INSTANCE = new MapperModule_ProvideProductColorMapperFactory();
  }
}
