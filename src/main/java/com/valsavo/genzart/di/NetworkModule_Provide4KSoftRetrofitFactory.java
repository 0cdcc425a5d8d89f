/*
 * Supplies a Retrofit to Dagger by pairing a MoshiConverterFactory with an OkHttpClient and
 * passing them to NetworkModule's provide4KSoftRetrofit. Both are pulled from their providers on
 * every get(), and the returned Retrofit is null-checked. The API factories in this package each
 * take a Provider of Retrofit, but nothing here decides which Retrofit binding they receive.
 */
package com.valsavo.genzart.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_Provide4KSoftRetrofitFactory implements Factory<Retrofit> {
  private final Provider<MoshiConverterFactory> moshiFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Provide4KSoftRetrofitFactory(
      Provider<MoshiConverterFactory> moshiFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiFactoryProvider = moshiFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Fetches the converter factory before the HTTP client. Neither is cached here, so any reuse
    // depends on the providers.
    return provide4KSoftRetrofit(moshiFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_Provide4KSoftRetrofitFactory create(
      Provider<MoshiConverterFactory> moshiFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Provide4KSoftRetrofitFactory(moshiFactoryProvider, okHttpClientProvider);
  }

  /**
   * Static path for callers holding both pieces. The converter comes first and the client second,
   * and a null result throws.
   */
  public static Retrofit provide4KSoftRetrofit(MoshiConverterFactory moshiFactory,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provide4KSoftRetrofit(moshiFactory, okHttpClient));
  }
}
