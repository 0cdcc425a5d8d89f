/*
 * Supplies a ResourceProvider to Dagger. It takes a Context from the injected provider and passes
 * it to AppModule's bindResourceProvider, then null-checks the result. No instance is held here,
 * so the module is called on each get().
 */
package com.valsavo.genzart.di;

import android.content.Context;

import com.valsavo.genzart.service.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_BindResourceProviderFactory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_BindResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return bindResourceProvider(contextProvider.get());
  }

  /**
   * Static form of get() for callers that already hold a Context. A null module result becomes a
   * NullPointerException.
   */
  public static ResourceProvider bindResourceProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindResourceProvider(context));
  }

  public static AppModule_BindResourceProviderFactory create(Provider<Context> contextProvider) {
    return new AppModule_BindResourceProviderFactory(contextProvider);
  }
}
