/*
 * Builds ShareImageUseCase objects for dependency injection: get() resolves a ResourceProvider
 * through the stored Provider and hands it to newInstance, which calls the use case constructor
 * directly.
 */
package com.valsavo.genzart.usecase.send;

import com.valsavo.genzart.service.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareImageUseCase_Factory implements Factory<ShareImageUseCase> {
  private final Provider<ResourceProvider> resourceProvider;

  public ShareImageUseCase_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ShareImageUseCase get() {
    // Each call asks the Provider again and constructs a new use case, so this factory caches
    // nothing between calls.
    return newInstance(resourceProvider.get());
  }

  public static ShareImageUseCase_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new ShareImageUseCase_Factory(resourceProvider);
  }

  public static ShareImageUseCase newInstance(ResourceProvider resourceProvider) {
    return new ShareImageUseCase(resourceProvider);
  }
}
