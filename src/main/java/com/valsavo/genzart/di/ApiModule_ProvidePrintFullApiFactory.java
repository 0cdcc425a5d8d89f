/*
 * Supplies a PrintFullApi to Dagger. Each get() fetches a Retrofit from its provider and hands it
 * to ApiModule's providePrintFullApi. Nothing is stored between calls, so each get() asks the
 * provider and the module anew.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.network.api.PrintFullApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePrintFullApiFactory implements Factory<PrintFullApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePrintFullApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrintFullApi get() {
    return providePrintFullApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidePrintFullApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePrintFullApiFactory(retrofitProvider);
  }

  /**
   * A null return from the module is rejected with a NullPointerException, so callers of get()
   * never receive null.
   */
  public static PrintFullApi providePrintFullApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePrintFullApi(retrofit));
  }
}
