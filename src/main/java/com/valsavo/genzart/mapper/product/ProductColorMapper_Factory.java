/*
 * Produces ProductColorMapper objects for Dagger, which other factories here request through a
 * Provider when building variant and product mappers.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

public final class ProductColorMapper_Factory implements Factory<ProductColorMapper> {
  @Override
  public ProductColorMapper get() {
    return newInstance();
  }

  public static ProductColorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Plain constructor call, usable without a factory or Provider.
   */
  public static ProductColorMapper newInstance() {
    return new ProductColorMapper();
  }

  private static final class InstanceHolder {
    private static final ProductColorMapper_Factory INSTANCE = new ProductColorMapper_Factory();
  }
}
