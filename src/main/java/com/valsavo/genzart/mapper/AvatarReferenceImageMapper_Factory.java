/*
 * Hands Dagger AvatarReferenceImageMapper objects: create() returns one shared factory, and every
 * get() builds a new mapper.
 */
package com.valsavo.genzart.mapper;

import dagger.internal.Factory;

public final class AvatarReferenceImageMapper_Factory implements Factory<AvatarReferenceImageMapper> {
  @Override
  public AvatarReferenceImageMapper get() {
    return newInstance();
  }

  public static AvatarReferenceImageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvatarReferenceImageMapper newInstance() {
    return new AvatarReferenceImageMapper();
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AvatarReferenceImageMapper_Factory INSTANCE = new AvatarReferenceImageMapper_Factory();
  }
}
