/*
 * Builds FilesService objects for Dagger: the factory keeps a Provider of Context, and each get()
 * pulls a Context from it and passes it to newInstance, which calls the FilesService constructor.
 */
package com.valsavo.genzart.service.files;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesService_Factory implements Factory<FilesService> {
  private final Provider<Context> contextProvider;

  public FilesService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesService get() {
    return newInstance(contextProvider.get());
  }

  public static FilesService_Factory create(Provider<Context> contextProvider) {
    return new FilesService_Factory(contextProvider);
  }

  public static FilesService newInstance(Context context) {
    return new FilesService(context);
  }
}
