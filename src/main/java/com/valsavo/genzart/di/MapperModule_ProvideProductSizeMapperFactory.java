/*
 * Supplies a ProductSizeMapper to Dagger via MapperModule's provideProductSizeMapper. This type is
 * one of the four inputs taken by the product mapper factory in this package.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.product.ProductSizeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideProductSizeMapperFactory implements Factory<ProductSizeMapper> {
  @Override
  public ProductSizeMapper get() {
    return provideProductSizeMapper();
  }

  public static MapperModule_ProvideProductSizeMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called afresh on each get(). Throws a NullPointerException if the module returns null.
   */
  public static ProductSizeMapper provideProductSizeMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProductSizeMapper());
  }

  private static final class InstanceHolder {
    private static final MapperModule_ProvideProductSizeMapperFactory INSTANCE = new MapperModule_ProvideProductSizeMapperFactory();
  }
}
