/*
 * Supplies DownloadAvatarUseCase instances to Dagger, each built around a
 * GetAvatarDownloadUrlUseCase taken from the stored provider. get resolves that provider and
 * passes the result to newInstance, the only place here that calls the constructor.
 */
package com.valsavo.genzart.usecase.avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAvatarUseCase_Factory implements Factory<DownloadAvatarUseCase> {
  /**
   * Nothing is fetched from this provider until get runs, so building the factory never creates
   * the URL use case.
   */
  private final Provider<GetAvatarDownloadUrlUseCase> getAvatarDownloadUrlUseCaseProvider;

  public DownloadAvatarUseCase_Factory(
      Provider<GetAvatarDownloadUrlUseCase> getAvatarDownloadUrlUseCaseProvider) {
    this.getAvatarDownloadUrlUseCaseProvider = getAvatarDownloadUrlUseCaseProvider;
  }

  @Override
  public DownloadAvatarUseCase get() {
    return newInstance(getAvatarDownloadUrlUseCaseProvider.get());
  }

  public static DownloadAvatarUseCase_Factory create(
      Provider<GetAvatarDownloadUrlUseCase> getAvatarDownloadUrlUseCaseProvider) {
    return new DownloadAvatarUseCase_Factory(getAvatarDownloadUrlUseCaseProvider);
  }

  public static DownloadAvatarUseCase newInstance(
      GetAvatarDownloadUrlUseCase getAvatarDownloadUrlUseCase) {
    return new DownloadAvatarUseCase(getAvatarDownloadUrlUseCase);
  }
}
