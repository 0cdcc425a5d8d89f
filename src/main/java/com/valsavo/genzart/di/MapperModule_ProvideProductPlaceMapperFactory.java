/*
 * Supplies a ProductPlaceMapper to Dagger from MapperModule's provideProductPlaceMapper. It has no
 * dependencies, so create() always returns the same lazily created factory.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.product.ProductPlaceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideProductPlaceMapperFactory implements Factory<ProductPlaceMapper> {
  @Override
  public ProductPlaceMapper get() {
    return provideProductPlaceMapper();
  }

  public static MapperModule_ProvideProductPlaceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called by get(). A null module result is rejected by throwing rather than being passed on.
   */
  public static ProductPlaceMapper provideProductPlaceMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProductPlaceMapper());
  }

  private static final class InstanceHolder {
    private static final MapperModule_ProvideProductPlaceMapperFactory INSTANCE = new MapperModule_ProvideProductPlaceMapperFactory();
  }
}
