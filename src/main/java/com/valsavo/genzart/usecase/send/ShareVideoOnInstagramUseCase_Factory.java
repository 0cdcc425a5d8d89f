/*
 * Builds ShareVideoOnInstagramUseCase objects, which need no dependencies, so a single shared
 * factory instance can serve every caller.
 */
package com.valsavo.genzart.usecase.send;

import dagger.internal.Factory;

public final class ShareVideoOnInstagramUseCase_Factory implements Factory<ShareVideoOnInstagramUseCase> {
  @Override
  public ShareVideoOnInstagramUseCase get() {
    return newInstance();
  }

  public static ShareVideoOnInstagramUseCase_Factory create() {
    // Returns the one factory held by InstanceHolder, which the JVM creates lazily the first time
    // the holder class is touched.
    return InstanceHolder.INSTANCE;
  }

  public static ShareVideoOnInstagramUseCase newInstance() {
    return new ShareVideoOnInstagramUseCase();
  }

  private static final class InstanceHolder {
    private static final ShareVideoOnInstagramUseCase_Factory INSTANCE = new ShareVideoOnInstagramUseCase_Factory();
  }
}
