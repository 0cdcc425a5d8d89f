/*
 * Supplies a PrintFullService from a PrintFullApi. get() resolves the API through its provider and
 * hands it to the static providePrintFullService, which asks ServiceModule.INSTANCE for the
 * service.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.network.api.PrintFullApi;
import com.valsavo.genzart.service.PrintFullService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePrintFullServiceFactory implements Factory<PrintFullService> {
  private final Provider<PrintFullApi> apiProvider;

  public ServiceModule_ProvidePrintFullServiceFactory(Provider<PrintFullApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrintFullService get() {
    return providePrintFullService(apiProvider.get());
  }

  public static ServiceModule_ProvidePrintFullServiceFactory create(
      Provider<PrintFullApi> apiProvider) {
    return new ServiceModule_ProvidePrintFullServiceFactory(apiProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so a PrintFullService obtained here
   * is never null.
   */
  public static PrintFullService providePrintFullService(PrintFullApi api) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePrintFullService(api));
  }
}
