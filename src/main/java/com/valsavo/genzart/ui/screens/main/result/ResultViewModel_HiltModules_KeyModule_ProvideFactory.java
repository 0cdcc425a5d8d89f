/*
 * Exposes the ResultViewModel key string to Dagger as a Factory. get() and provide() both return
 * KeyModule.provide()'s value after a non-null check.
 */
package com.valsavo.genzart.ui.screens.main.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create() first runs, so the one shared instance is
   * created lazily.
   */
  private static final class InstanceHolder {
    private static final ResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
