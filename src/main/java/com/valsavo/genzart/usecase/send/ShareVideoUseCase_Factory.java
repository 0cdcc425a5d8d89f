/*
 * Builds ShareVideoUseCase objects for dependency injection: get() resolves a ResourceProvider
 * from the stored Provider and passes it to newInstance, which invokes the use case constructor
 * directly.
 */
package com.valsavo.genzart.usecase.send;

import com.valsavo.genzart.service.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareVideoUseCase_Factory implements Factory<ShareVideoUseCase> {
  private final Provider<ResourceProvider> resourceProvider;

  public ShareVideoUseCase_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ShareVideoUseCase get() {
    // Every call resolves the Provider again and returns a new use case, because this factory
    // keeps no instance of its own.
    return newInstance(resourceProvider.get());
  }

  public static ShareVideoUseCase_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new ShareVideoUseCase_Factory(resourceProvider);
  }

  public static ShareVideoUseCase newInstance(ResourceProvider resourceProvider) {
    return new ShareVideoUseCase(resourceProvider);
  }
}
