/*
 * Supplies AppPreferencesDatastoreService instances from a Provider of Context: get asks the
 * provider for a Context at call time and passes it to newInstance, which runs the constructor,
 * while create is a static shorthand for the constructor.
 */
package com.valsavo.genzart.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesDatastoreService_Factory implements Factory<AppPreferencesDatastoreService> {
  private final Provider<Context> contextProvider;

  public AppPreferencesDatastoreService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferencesDatastoreService get() {
    // Each call reads a Context and builds a new service; nothing is cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static AppPreferencesDatastoreService_Factory create(Provider<Context> contextProvider) {
    return new AppPreferencesDatastoreService_Factory(contextProvider);
  }

  public static AppPreferencesDatastoreService newInstance(Context context) {
    return new AppPreferencesDatastoreService(context);
  }
}
