/*
 * Creates ShareAvatarUseCase instances for Dagger from a ResourceProvider and a
 * GetAvatarDownloadUrlUseCase. create stores one provider for each argument. get resolves both and
 * hands them, in constructor order, to newInstance.
 */
package com.valsavo.genzart.usecase.avatar;

import com.valsavo.genzart.service.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareAvatarUseCase_Factory implements Factory<ShareAvatarUseCase> {
  /**
   * This field is a Provider of ResourceProvider, not a ResourceProvider. Calling get on it yields
   * the object the constructor needs.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetAvatarDownloadUrlUseCase> getAvatarDownloadUrlUseCaseProvider;

  public ShareAvatarUseCase_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<GetAvatarDownloadUrlUseCase> getAvatarDownloadUrlUseCaseProvider) {
    this.resourceProvider = resourceProvider;
    this.getAvatarDownloadUrlUseCaseProvider = getAvatarDownloadUrlUseCaseProvider;
  }

  @Override
  public ShareAvatarUseCase get() {
    // The resources argument comes first and the URL use case second. The types differ, so a
    // swapped order would not compile.
    return newInstance(resourceProvider.get(), getAvatarDownloadUrlUseCaseProvider.get());
  }

  public static ShareAvatarUseCase_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<GetAvatarDownloadUrlUseCase> getAvatarDownloadUrlUseCaseProvider) {
    return new ShareAvatarUseCase_Factory(resourceProvider, getAvatarDownloadUrlUseCaseProvider);
  }

  public static ShareAvatarUseCase newInstance(ResourceProvider resourceProvider,
      GetAvatarDownloadUrlUseCase getAvatarDownloadUrlUseCase) {
    return new ShareAvatarUseCase(resourceProvider, getAvatarDownloadUrlUseCase);
  }
}
