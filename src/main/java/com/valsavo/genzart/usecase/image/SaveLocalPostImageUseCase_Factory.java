/*
 * Dagger factory for SaveLocalPostImageUseCase; the use case takes no constructor arguments, so
 * the factory holds no state and one instance is shared.
 */
package com.valsavo.genzart.usecase.image;

import dagger.internal.Factory;

public final class SaveLocalPostImageUseCase_Factory implements Factory<SaveLocalPostImageUseCase> {
  @Override
  public SaveLocalPostImageUseCase get() {
    // Each get() still returns a new use case; only the factory itself is shared.
    return newInstance();
  }

  public static SaveLocalPostImageUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveLocalPostImageUseCase newInstance() {
    return new SaveLocalPostImageUseCase();
  }

  private static final class InstanceHolder {
    private static final SaveLocalPostImageUseCase_Factory INSTANCE = new SaveLocalPostImageUseCase_Factory();
  }
}
