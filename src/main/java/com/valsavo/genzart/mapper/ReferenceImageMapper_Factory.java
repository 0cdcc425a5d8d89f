/*
 * Provides ReferenceImageMapper objects: the factory itself is a single shared instance from
 * create(), while get() returns a fresh mapper each time.
 */
package com.valsavo.genzart.mapper;

import dagger.internal.Factory;

public final class ReferenceImageMapper_Factory implements Factory<ReferenceImageMapper> {
  @Override
  public ReferenceImageMapper get() {
    return newInstance();
  }

  public static ReferenceImageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferenceImageMapper newInstance() {
    return new ReferenceImageMapper();
  }

  /**
   * Loaded on first use of create(), giving lazy, one-time construction.
   */
  private static final class InstanceHolder {
    private static final ReferenceImageMapper_Factory INSTANCE = new ReferenceImageMapper_Factory();
  }
}
