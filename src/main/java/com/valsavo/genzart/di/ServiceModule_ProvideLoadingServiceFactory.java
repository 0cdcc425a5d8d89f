/*
 * Supplies a LoadingStateService that needs no inputs, by asking ServiceModule.INSTANCE for it and
 * failing on a null result.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.service.LoadingStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideLoadingServiceFactory implements Factory<LoadingStateService> {
  @Override
  public LoadingStateService get() {
    return provideLoadingService();
  }

  /**
   * The factory holds no state, so one shared object serves every caller.
   */
  public static ServiceModule_ProvideLoadingServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingStateService provideLoadingService() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLoadingService());
  }

  /**
   * INSTANCE is built only when InstanceHolder is first touched, and class initialization makes
   * that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ServiceModule_ProvideLoadingServiceFactory INSTANCE = new ServiceModule_ProvideLoadingServiceFactory();
  }
}
