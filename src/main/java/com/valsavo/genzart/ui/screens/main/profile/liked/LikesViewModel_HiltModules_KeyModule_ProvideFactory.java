/*
 * Exposes the LikesViewModel key string to Dagger as a Factory. get() and provide() both return
 * KeyModule.provide()'s value after a non-null check.
 */
package com.valsavo.genzart.ui.screens.main.profile.liked;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LikesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LikesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on the first create() call, which gives one shared
   * factory instance.
   */
  private static final class InstanceHolder {
    private static final LikesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
