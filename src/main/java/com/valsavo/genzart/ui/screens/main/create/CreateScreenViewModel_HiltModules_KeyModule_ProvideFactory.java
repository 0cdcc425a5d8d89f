/*
 * Supplies the CreateScreenViewModel key string to Dagger through a single shared factory
 * instance.
 */
package com.valsavo.genzart.ui.screens.main.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the shared instance is created lazily
    // and only once, with the JVM's class initialization guarding concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
