/*
 * Supplies a PostApi to Dagger. Each get() pulls a Retrofit from the injected provider and passes
 * it to ApiModule's providePostApi. The result is null-checked and returned. Nothing is cached
 * here, so every get() calls the module again.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.network.api.PostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePostApiFactory implements Factory<PostApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePostApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostApi get() {
    return providePostApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidePostApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePostApiFactory(retrofitProvider);
  }

  /**
   * This static entry works without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null.
   */
  public static PostApi providePostApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePostApi(retrofit));
  }
}
