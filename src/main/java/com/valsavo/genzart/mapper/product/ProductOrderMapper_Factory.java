/*
 * Factory for ProductOrderMapper with no dependencies; its only state is the shared singleton
 * reached through create(), and get() never reuses a mapper.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

public final class ProductOrderMapper_Factory implements Factory<ProductOrderMapper> {
  @Override
  public ProductOrderMapper get() {
    return newInstance();
  }

  public static ProductOrderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Also callable directly, bypassing Dagger.
   */
  public static ProductOrderMapper newInstance() {
    return new ProductOrderMapper();
  }

  private static final class InstanceHolder {
    private static final ProductOrderMapper_Factory INSTANCE = new ProductOrderMapper_Factory();
  }
}
