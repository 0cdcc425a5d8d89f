/*
 * Turns a Provider of PrintFullApi into PrintFullService instances: get resolves the API and
 * passes it through newInstance to the constructor.
 */
package com.valsavo.genzart.service;

import com.valsavo.genzart.network.api.PrintFullApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintFullService_Factory implements Factory<PrintFullService> {
  private final Provider<PrintFullApi> printFullApiProvider;

  public PrintFullService_Factory(Provider<PrintFullApi> printFullApiProvider) {
    this.printFullApiProvider = printFullApiProvider;
  }

  @Override
  public PrintFullService get() {
    return newInstance(printFullApiProvider.get());
  }

  public static PrintFullService_Factory create(Provider<PrintFullApi> printFullApiProvider) {
    return new PrintFullService_Factory(printFullApiProvider);
  }

  /**
   * Callers that already hold a PrintFullApi can use this directly and skip the provider.
   */
  public static PrintFullService newInstance(PrintFullApi printFullApi) {
    return new PrintFullService(printFullApi);
  }
}
