/*
 * Hands out LoadKeyUseCase objects, which take no dependencies; get builds a new one on each call.
 */
package com.valsavo.genzart.repository.paging;

import dagger.internal.Factory;

public final class LoadKeyUseCase_Factory implements Factory<LoadKeyUseCase> {
  @Override
  public LoadKeyUseCase get() {
    return newInstance();
  }

  public static LoadKeyUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadKeyUseCase newInstance() {
    return new LoadKeyUseCase();
  }

  /**
   * The JVM initializes this holder once, on first use from create, so every create call returns
   * that same factory.
   */
  private static final class InstanceHolder {
    private static final LoadKeyUseCase_Factory INSTANCE = new LoadKeyUseCase_Factory();
  }
}
