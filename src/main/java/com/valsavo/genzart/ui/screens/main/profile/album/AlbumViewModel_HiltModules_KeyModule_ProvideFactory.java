/*
 * Exposes the AlbumViewModel key string to Dagger as a Factory. get() and provide() both return
 * KeyModule.provide()'s value after a non-null check.
 */
package com.valsavo.genzart.ui.screens.main.profile.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlbumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AlbumViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on the first create() call, so every caller receives the
   * same single factory instance.
   */
  private static final class InstanceHolder {
    private static final AlbumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
