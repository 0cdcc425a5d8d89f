/*
 * Supplies OkHttpClient by taking a logging interceptor from its provider and passing it to
 * NetworkModule's provider method. Each get call asks the provider and the module again, so
 * whether one client is shared depends on the component's scoping. The static provideOkHttpClient
 * lets the component skip the factory object and call the module directly.
 */
package com.valsavo.genzart.di;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds OkHttpClient through NetworkModule.provideOkHttpClient.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<HttpLoggingInterceptor> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(loggerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<HttpLoggingInterceptor> loggerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggerProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logger) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(logger));
  }
}
