/*
 * Supplies the GenerationViewModel key string as a Factory, shared through one lazily created
 * instance.
 */
package com.valsavo.genzart.ui.screens.main.generation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GenerationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GenerationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null instead of handing null on to the key set.
    return Preconditions.checkNotNullFromProvides(GenerationViewModel_HiltModules.KeyModule.provide());
  }

  // Class initialization of the holder runs on the first create() call, so INSTANCE is built once
  // and then reused.
  private static final class InstanceHolder {
    private static final GenerationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenerationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
