/*
 * Supplies ProductMockupMapper objects: create() always returns the single holder-held factory,
 * and get() returns a new mapper, built via newInstance(), on every call.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

public final class ProductMockupMapper_Factory implements Factory<ProductMockupMapper> {
  @Override
  public ProductMockupMapper get() {
    return newInstance();
  }

  public static ProductMockupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductMockupMapper newInstance() {
    return new ProductMockupMapper();
  }

  /**
   * Initialized lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProductMockupMapper_Factory INSTANCE = new ProductMockupMapper_Factory();
  }
}
