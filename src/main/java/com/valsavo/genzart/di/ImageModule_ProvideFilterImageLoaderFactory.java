/*
 * Supplies a coil ImageLoader to Dagger. It takes a Context from its provider and passes it to
 * ImageModule's provideFilterImageLoader. No loader is held here, so each get() goes through the
 * module again.
 */
package com.valsavo.genzart.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideFilterImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public ImageModule_ProvideFilterImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideFilterImageLoader(contextProvider.get());
  }

  public static ImageModule_ProvideFilterImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new ImageModule_ProvideFilterImageLoaderFactory(contextProvider);
  }

  /**
   * A null return from the module is turned into a NullPointerException rather than handed to
   * callers.
   */
  public static ImageLoader provideFilterImageLoader(Context context) {
    return Preconditions.checkNotNullFromProvides(ImageModule.INSTANCE.provideFilterImageLoader(context));
  }
}
