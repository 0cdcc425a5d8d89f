/*
 * Wraps a Moshi instance in a Retrofit MoshiConverterFactory. get() resolves Moshi from its
 * provider on every call and passes it to the static provideMoshiFactory, which delegates to
 * NetworkModule.INSTANCE.
 */
package com.valsavo.genzart.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideMoshiFactoryFactory implements Factory<MoshiConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideMoshiFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    return provideMoshiFactory(moshiProvider.get());
  }

  public static NetworkModule_ProvideMoshiFactoryFactory create(Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideMoshiFactoryFactory(moshiProvider);
  }

  public static MoshiConverterFactory provideMoshiFactory(Moshi moshi) {
    // A null from the module fails here with an exception instead of reaching the Retrofit
    // factories in this package that consume the converter.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshiFactory(moshi));
  }
}
