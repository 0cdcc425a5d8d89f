/*
 * Builds WindowInsetsService instances from a Provider of Context: get resolves the Context and
 * forwards it through newInstance to the constructor.
 */
package com.valsavo.genzart.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WindowInsetsService_Factory implements Factory<WindowInsetsService> {
  private final Provider<Context> contextProvider;

  public WindowInsetsService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WindowInsetsService get() {
    // A Context is obtained anew on every call, and each call returns a new service.
    return newInstance(contextProvider.get());
  }

  public static WindowInsetsService_Factory create(Provider<Context> contextProvider) {
    return new WindowInsetsService_Factory(contextProvider);
  }

  public static WindowInsetsService newInstance(Context context) {
    return new WindowInsetsService(context);
  }
}
