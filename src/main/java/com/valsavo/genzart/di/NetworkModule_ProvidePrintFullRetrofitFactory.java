/*
 * Produces a second, print-full Retrofit instance from the same two inputs as the common one: a
 * MoshiConverterFactory and an OkHttpClient. get() resolves both providers on every call and
 * passes them to providePrintFullRetrofit. That method calls NetworkModule.INSTANCE and throws if
 * the module returns null.
 */
package com.valsavo.genzart.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvidePrintFullRetrofitFactory implements Factory<Retrofit> {
  private final Provider<MoshiConverterFactory> moshiFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePrintFullRetrofitFactory(
      Provider<MoshiConverterFactory> moshiFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiFactoryProvider = moshiFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both Retrofit factories take the same input types; this class differs from the common one
    // only in the module method it calls.
    return providePrintFullRetrofit(moshiFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePrintFullRetrofitFactory create(
      Provider<MoshiConverterFactory> moshiFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePrintFullRetrofitFactory(moshiFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit providePrintFullRetrofit(MoshiConverterFactory moshiFactory,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrintFullRetrofit(moshiFactory, okHttpClient));
  }
}
