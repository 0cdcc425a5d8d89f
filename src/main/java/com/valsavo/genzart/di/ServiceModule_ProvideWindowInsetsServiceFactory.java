/*
 * Supplies a WindowInsetsService from an Android Context. get() resolves the Context on each call
 * and passes it to the static provideWindowInsetsService, which asks ServiceModule.INSTANCE for
 * the service.
 */
package com.valsavo.genzart.di;

import android.content.Context;

import com.valsavo.genzart.service.WindowInsetsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideWindowInsetsServiceFactory implements Factory<WindowInsetsService> {
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideWindowInsetsServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WindowInsetsService get() {
    return provideWindowInsetsService(contextProvider.get());
  }

  public static ServiceModule_ProvideWindowInsetsServiceFactory create(
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideWindowInsetsServiceFactory(contextProvider);
  }

  /**
   * The module's result is checked for null, so this method either returns a service or throws
   * NullPointerException.
   */
  public static WindowInsetsService provideWindowInsetsService(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideWindowInsetsService(context));
  }
}
