/*
 * Builds ShareAvatarOnInstagramUseCase instances for Dagger around a GetAvatarDownloadUrlUseCase.
 * get asks the stored provider for that use case and passes it to newInstance, the only place here
 * that calls the constructor.
 */
package com.valsavo.genzart.usecase.avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareAvatarOnInstagramUseCase_Factory implements Factory<ShareAvatarOnInstagramUseCase> {
  private final Provider<GetAvatarDownloadUrlUseCase> getAvatarUrlUseCaseProvider;

  public ShareAvatarOnInstagramUseCase_Factory(
      Provider<GetAvatarDownloadUrlUseCase> getAvatarUrlUseCaseProvider) {
    this.getAvatarUrlUseCaseProvider = getAvatarUrlUseCaseProvider;
  }

  @Override
  public ShareAvatarOnInstagramUseCase get() {
    // A new ShareAvatarOnInstagramUseCase is created on each call. Whether it shares its URL use
    // case with other callers depends on that provider's scope.
    return newInstance(getAvatarUrlUseCaseProvider.get());
  }

  public static ShareAvatarOnInstagramUseCase_Factory create(
      Provider<GetAvatarDownloadUrlUseCase> getAvatarUrlUseCaseProvider) {
    return new ShareAvatarOnInstagramUseCase_Factory(getAvatarUrlUseCaseProvider);
  }

  public static ShareAvatarOnInstagramUseCase newInstance(
      GetAvatarDownloadUrlUseCase getAvatarUrlUseCase) {
    return new ShareAvatarOnInstagramUseCase(getAvatarUrlUseCase);
  }
}
