/*
 * Creates TimeTickerService instances, which take no dependencies, through one shared factory
 * object.
 */
package com.valsavo.genzart.service;

import dagger.internal.Factory;

public final class TimeTickerService_Factory implements Factory<TimeTickerService> {
  @Override
  public TimeTickerService get() {
    return newInstance();
  }

  public static TimeTickerService_Factory create() {
    // The JVM initializes InstanceHolder on first access, so the shared factory is built lazily,
    // once, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static TimeTickerService newInstance() {
    return new TimeTickerService();
  }

  private static final class InstanceHolder {
    private static final TimeTickerService_Factory INSTANCE = new TimeTickerService_Factory();
  }
}
