/*
 * Supplies a LoadKeyUseCase that needs no dependencies, so a single factory instance, held in
 * InstanceHolder, serves every caller of create().
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.paging.LoadKeyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideLoadKeysUseCaseFactory implements Factory<LoadKeyUseCase> {
  @Override
  public LoadKeyUseCase get() {
    return provideLoadKeysUseCase();
  }

  public static UseCaseModule_ProvideLoadKeysUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadKeyUseCase provideLoadKeysUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLoadKeysUseCase());
  }

  // The JVM initialises this holder class on first access of INSTANCE, which gives lazy,
  // thread-safe creation without locking.
  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideLoadKeysUseCaseFactory INSTANCE = new UseCaseModule_ProvideLoadKeysUseCaseFactory();
  }
}
