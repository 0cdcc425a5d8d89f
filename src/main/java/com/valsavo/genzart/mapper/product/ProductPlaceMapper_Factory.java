/*
 * Makes ProductPlaceMapper objects, which ProductMapper_Factory pulls through a Provider; each
 * get() here yields a distinct mapper, and create() yields one shared factory.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

public final class ProductPlaceMapper_Factory implements Factory<ProductPlaceMapper> {
  @Override
  public ProductPlaceMapper get() {
    return newInstance();
  }

  public static ProductPlaceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductPlaceMapper newInstance() {
    return new ProductPlaceMapper();
  }

  /**
   * Lazy holder, built on first access.
   */
  private static final class InstanceHolder {
    private static final ProductPlaceMapper_Factory INSTANCE = new ProductPlaceMapper_Factory();
  }
}
