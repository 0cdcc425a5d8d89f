/*
 * Dagger factory for DownloadPostImageUseCase, which needs no dependencies, so one shared factory
 * instance serves every caller.
 */
package com.valsavo.genzart.usecase.image;

import dagger.internal.Factory;

public final class DownloadPostImageUseCase_Factory implements Factory<DownloadPostImageUseCase> {
  @Override
  public DownloadPostImageUseCase get() {
    return newInstance();
  }

  public static DownloadPostImageUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadPostImageUseCase newInstance() {
    return new DownloadPostImageUseCase();
  }

  /**
   * Lazy holder: INSTANCE is built the first time create() touches this class, and JVM class
   * initialization runs once, so concurrent first calls see the same factory.
   */
  private static final class InstanceHolder {
    private static final DownloadPostImageUseCase_Factory INSTANCE = new DownloadPostImageUseCase_Factory();
  }
}
