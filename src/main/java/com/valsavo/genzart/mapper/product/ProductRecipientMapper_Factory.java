/*
 * Provides new ProductRecipientMapper objects on each get(), while create() returns a single
 * factory object created lazily by the nested holder the first time it is asked for.
 */
package com.valsavo.genzart.mapper.product;

import dagger.internal.Factory;

public final class ProductRecipientMapper_Factory implements Factory<ProductRecipientMapper> {
  @Override
  public ProductRecipientMapper get() {
    return newInstance();
  }

  public static ProductRecipientMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductRecipientMapper newInstance() {
    return new ProductRecipientMapper();
  }

  private static final class InstanceHolder {
    private static final ProductRecipientMapper_Factory INSTANCE = new ProductRecipientMapper_Factory();
  }
}
