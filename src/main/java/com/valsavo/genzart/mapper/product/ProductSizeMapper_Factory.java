/*
 * Supplies ProductSizeMapper objects for Dagger and for ProductMapper_Factory's size Provider;
 * get() and newInstance() both construct a fresh mapper.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

public final class ProductSizeMapper_Factory implements Factory<ProductSizeMapper> {
  @Override
  public ProductSizeMapper get() {
    return newInstance();
  }

  public static ProductSizeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductSizeMapper newInstance() {
    return new ProductSizeMapper();
  }

  /**
   * One shared factory, created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProductSizeMapper_Factory INSTANCE = new ProductSizeMapper_Factory();
  }
}
