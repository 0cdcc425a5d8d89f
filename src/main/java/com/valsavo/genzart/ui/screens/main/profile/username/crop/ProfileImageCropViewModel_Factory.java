/*
 * Creates ProfileImageCropViewModel instances from two providers, one for window insets and one
 * for avatar upload. create builds the factory, get resolves both providers, and newInstance
 * passes the results to the constructor. The only state is the two final provider references.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.profile.UploadAvatarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileImageCropViewModel_Factory implements Factory<ProfileImageCropViewModel> {
  private final Provider<WindowInsetsService> windowInsetsServiceProvider;

  private final Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider;

  public ProfileImageCropViewModel_Factory(
      Provider<WindowInsetsService> windowInsetsServiceProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider) {
    this.windowInsetsServiceProvider = windowInsetsServiceProvider;
    this.uploadAvatarUseCaseProvider = uploadAvatarUseCaseProvider;
  }

  /**
   * Every call resolves both providers in constructor order and returns a new view model, with no
   * caching at this level.
   */
  @Override
  public ProfileImageCropViewModel get() {
    return newInstance(windowInsetsServiceProvider.get(), uploadAvatarUseCaseProvider.get());
  }

  public static ProfileImageCropViewModel_Factory create(
      Provider<WindowInsetsService> windowInsetsServiceProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider) {
    return new ProfileImageCropViewModel_Factory(windowInsetsServiceProvider, uploadAvatarUseCaseProvider);
  }

  /**
   * Builds the view model directly from instances that are already resolved. The argument order
   * must match the constructor.
   */
  public static ProfileImageCropViewModel newInstance(WindowInsetsService windowInsetsService,
      UploadAvatarUseCase uploadAvatarUseCase) {
    return new ProfileImageCropViewModel(windowInsetsService, uploadAvatarUseCase);
  }
}
