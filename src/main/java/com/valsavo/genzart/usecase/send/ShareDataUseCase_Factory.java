/*
 * Supplies ShareDataUseCase objects to Dagger by taking a ResourceProvider from the held Provider
 * and passing it to the use case's constructor.
 */
package com.valsavo.genzart.usecase.send;

import com.valsavo.genzart.service.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDataUseCase_Factory implements Factory<ShareDataUseCase> {
  private final Provider<ResourceProvider> resourceProvider;

  public ShareDataUseCase_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ShareDataUseCase get() {
    // Each call builds a new use case and queries the provider again, so the ResourceProvider
    // received depends on that provider's scoping.
    return newInstance(resourceProvider.get());
  }

  public static ShareDataUseCase_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new ShareDataUseCase_Factory(resourceProvider);
  }

  public static ShareDataUseCase newInstance(ResourceProvider resourceProvider) {
    return new ShareDataUseCase(resourceProvider);
  }
}
