/*
 * Supplies PaymentApi to the dependency graph. Each get call takes a Retrofit from the provider
 * and passes it to ApiModule's provider method, whose result may not be null. create and the
 * static method let the component use this class either as a factory or as a direct call.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.network.api.PaymentApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds PaymentApi through ApiModule.providePaymentApi.
 */
public final class ApiModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePaymentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return providePaymentApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidePaymentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePaymentApiFactory(retrofitProvider);
  }

  public static PaymentApi providePaymentApi(Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePaymentApi(retrofit));
  }
}
