/*
 * Supplies PostMapper objects through Dagger's Factory interface; get() builds a new mapper on
 * each call and caches nothing.
 */
package com.valsavo.genzart.mapper;

import dagger.internal.Factory;

public final class PostMapper_Factory implements Factory<PostMapper> {
  @Override
  public PostMapper get() {
    return newInstance();
  }

  public static PostMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostMapper newInstance() {
    return new PostMapper();
  }

  /**
   * Lazy holder: the shared factory exists only once create() is first called.
   */
  private static final class InstanceHolder {
    private static final PostMapper_Factory INSTANCE = new PostMapper_Factory();
  }
}
