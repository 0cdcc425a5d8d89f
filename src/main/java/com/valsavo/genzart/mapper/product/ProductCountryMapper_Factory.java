/*
 * Creates ProductCountryMapper objects; create() hands back the same factory every time, and get()
 * delegates to newInstance() so both paths build identical mappers.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

public final class ProductCountryMapper_Factory implements Factory<ProductCountryMapper> {
  @Override
  public ProductCountryMapper get() {
    return newInstance();
  }

  public static ProductCountryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductCountryMapper newInstance() {
    return new ProductCountryMapper();
  }

  /**
   * Class-initialization holder for lazy one-time setup.
   */
  private static final class InstanceHolder {
    private static final ProductCountryMapper_Factory INSTANCE = new ProductCountryMapper_Factory();
  }
}
