/*
 * Supplies SubscriptionApi to the dependency graph. Every get call asks retrofitProvider for a
 * Retrofit and builds the API through ApiModule's provider method. Whether callers share one
 * instance depends on how the component scopes the binding, not on this class.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.network.api.SubscriptionApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds SubscriptionApi through ApiModule.provideSubscriptionApi.
 */
public final class ApiModule_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSubscriptionApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSubscriptionApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSubscriptionApiFactory(retrofitProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(Retrofit retrofit) {
    // A null API from the module fails here with a NullPointerException, before it can reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSubscriptionApi(retrofit));
  }
}
