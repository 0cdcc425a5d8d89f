/*
 * Supplies a VideoRequestApi to Dagger. get() asks the Retrofit provider for an instance and
 * passes it to ApiModule's provideVideoGetApi. The method name and the provided type differ, so a
 * search for the module method must use provideVideoGetApi.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.network.api.VideoRequestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVideoGetApiFactory implements Factory<VideoRequestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVideoGetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoRequestApi get() {
    return provideVideoGetApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideVideoGetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVideoGetApiFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, instead of passing the null on.
   */
  public static VideoRequestApi provideVideoGetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVideoGetApi(retrofit));
  }
}
