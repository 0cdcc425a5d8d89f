/*
 * Dagger factory that builds an AppPurchasesListener from a Context provider, asking the provider
 * for a Context on each get() call.
 */
package com.valsavo.genzart.service.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPurchasesListener_Factory implements Factory<AppPurchasesListener> {
  private final Provider<Context> contextProvider;

  public AppPurchasesListener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPurchasesListener get() {
    // Every call constructs a new listener.
    return newInstance(contextProvider.get());
  }

  public static AppPurchasesListener_Factory create(Provider<Context> contextProvider) {
    return new AppPurchasesListener_Factory(contextProvider);
  }

  /**
   * Static path that get() delegates to, so a caller already holding a Context can build the
   * listener directly.
   */
  public static AppPurchasesListener newInstance(Context context) {
    return new AppPurchasesListener(context);
  }
}
