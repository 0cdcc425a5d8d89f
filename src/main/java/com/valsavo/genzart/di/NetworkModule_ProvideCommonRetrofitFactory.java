/*
 * Builds the common Retrofit instance for injection. get() pulls a MoshiConverterFactory and an
 * OkHttpClient from their providers and hands them to the static provideCommonRetrofit, which
 * calls NetworkModule.INSTANCE and rejects a null result. The factory keeps no Retrofit of its
 * own, so each get() asks the module again.
 */
package com.valsavo.genzart.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideCommonRetrofitFactory implements Factory<Retrofit> {
  private final Provider<MoshiConverterFactory> moshiFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideCommonRetrofitFactory(
      Provider<MoshiConverterFactory> moshiFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiFactoryProvider = moshiFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the converter factory is requested before the
    // client.
    return provideCommonRetrofit(moshiFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideCommonRetrofitFactory create(
      Provider<MoshiConverterFactory> moshiFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCommonRetrofitFactory(moshiFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideCommonRetrofit(MoshiConverterFactory moshiFactory,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommonRetrofit(moshiFactory, okHttpClient));
  }
}
