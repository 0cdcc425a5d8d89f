/*
 * Supplies a PostMapper to Dagger from MapperModule's providePostMapper, which needs no inputs.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.PostMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ProvidePostMapperFactory implements Factory<PostMapper> {
  @Override
  public PostMapper get() {
    return providePostMapper();
  }

  /**
   * The factory is stateless, so every call returns one shared instance, created lazily through
   * InstanceHolder.
   */
  public static MapperModule_ProvidePostMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns null.
   */
  public static PostMapper providePostMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.providePostMapper());
  }

  private static final class InstanceHolder {
    private static final MapperModule_ProvidePostMapperFactory INSTANCE = new MapperModule_ProvidePostMapperFactory();
  }
}
