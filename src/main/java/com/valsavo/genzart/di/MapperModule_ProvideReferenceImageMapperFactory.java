/*
 * Supplies a ReferenceImageMapper to Dagger from MapperModule's provideReferenceImageMapper. That
 * method takes nothing, so the factory holds no state.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.ReferenceImageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideReferenceImageMapperFactory implements Factory<ReferenceImageMapper> {
  @Override
  public ReferenceImageMapper get() {
    return provideReferenceImageMapper();
  }

  public static MapperModule_ProvideReferenceImageMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Re-runs the module method on every call and rejects a null result with a NullPointerException.
   */
  public static ReferenceImageMapper provideReferenceImageMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideReferenceImageMapper());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first touches InstanceHolder.
     */
    private static final MapperModule_ProvideReferenceImageMapperFactory INSTANCE = new MapperModule_ProvideReferenceImageMapperFactory();
  }
}
