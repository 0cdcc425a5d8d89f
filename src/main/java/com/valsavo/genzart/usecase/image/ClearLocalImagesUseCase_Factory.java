/*
 * Dagger factory that builds a ClearLocalImagesUseCase from an Android Context held behind a
 * Provider; the Context is looked up only when get() runs, not when the factory is made.
 */
package com.valsavo.genzart.usecase.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearLocalImagesUseCase_Factory implements Factory<ClearLocalImagesUseCase> {
  private final Provider<Context> contextProvider;

  public ClearLocalImagesUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearLocalImagesUseCase get() {
    // Looks up the Context again on every call and returns a new use case each time.
    return newInstance(contextProvider.get());
  }

  public static ClearLocalImagesUseCase_Factory create(Provider<Context> contextProvider) {
    return new ClearLocalImagesUseCase_Factory(contextProvider);
  }

  public static ClearLocalImagesUseCase newInstance(Context context) {
    return new ClearLocalImagesUseCase(context);
  }
}
