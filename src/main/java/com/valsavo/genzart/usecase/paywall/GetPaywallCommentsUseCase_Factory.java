/*
 * Dagger factory that builds a GetPaywallCommentsUseCase around the app preferences datastore
 * service, which is held behind a Provider and resolved only when get() is called.
 */
package com.valsavo.genzart.usecase.paywall;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaywallCommentsUseCase_Factory implements Factory<GetPaywallCommentsUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public GetPaywallCommentsUseCase_Factory(
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public GetPaywallCommentsUseCase get() {
    // Whatever the provider returns is passed straight to the constructor without checks; whether
    // that service is shared depends on its own binding.
    return newInstance(datastoreServiceProvider.get());
  }

  public static GetPaywallCommentsUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new GetPaywallCommentsUseCase_Factory(datastoreServiceProvider);
  }

  public static GetPaywallCommentsUseCase newInstance(
      AppPreferencesDatastoreService datastoreService) {
    return new GetPaywallCommentsUseCase(datastoreService);
  }
}
