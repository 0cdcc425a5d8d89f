/*
 * Builds PlayerService instances from a Provider of Context: get resolves a Context and passes it
 * via newInstance to the constructor.
 */
package com.valsavo.genzart.service.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerService_Factory implements Factory<PlayerService> {
  private final Provider<Context> contextProvider;

  public PlayerService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerService get() {
    // Every call makes a new PlayerService from a freshly requested Context.
    return newInstance(contextProvider.get());
  }

  public static PlayerService_Factory create(Provider<Context> contextProvider) {
    return new PlayerService_Factory(contextProvider);
  }

  public static PlayerService newInstance(Context context) {
    return new PlayerService(context);
  }
}
