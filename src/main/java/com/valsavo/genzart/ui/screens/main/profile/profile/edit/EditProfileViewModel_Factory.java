/*
 * Builds EditProfileViewModel instances from five providers, one per constructor argument. The
 * constructor only stores the providers. get reads one value from each and hands them to
 * newInstance, which calls the view model constructor directly. create is a static equivalent of
 * the constructor.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.edit;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.profile.ChangeProfilePhotoUseCase;
import com.valsavo.genzart.usecase.profile.DeleteProfileImageUseCase;
import com.valsavo.genzart.usecase.username.SaveUsernameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  /**
   * These provider fields are final, set once in the constructor and read on each get call; none
   * is invoked until a view model is requested.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<ChangeProfilePhotoUseCase> changeProfilePhotoUseCaseProvider;

  private final Provider<SaveUsernameUseCase> saveProfileUsernameUseCaseProvider;

  private final Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider;

  /**
   * Parameter order follows the EditProfileViewModel constructor: insets service, profile session
   * service, then the three profile use cases.
   */
  public EditProfileViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<ChangeProfilePhotoUseCase> changeProfilePhotoUseCaseProvider,
      Provider<SaveUsernameUseCase> saveProfileUsernameUseCaseProvider,
      Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.changeProfilePhotoUseCaseProvider = changeProfilePhotoUseCaseProvider;
    this.saveProfileUsernameUseCaseProvider = saveProfileUsernameUseCaseProvider;
    this.deleteProfileImageUseCaseProvider = deleteProfileImageUseCaseProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Each call asks all five providers again and returns a new view model; an exception from any
    // provider stops construction.
    return newInstance(insetsServiceProvider.get(), profileSessionServiceProvider.get(), changeProfilePhotoUseCaseProvider.get(), saveProfileUsernameUseCaseProvider.get(), deleteProfileImageUseCaseProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<ChangeProfilePhotoUseCase> changeProfilePhotoUseCaseProvider,
      Provider<SaveUsernameUseCase> saveProfileUsernameUseCaseProvider,
      Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider) {
    // Returns a new factory every time; nothing is cached between calls.
    return new EditProfileViewModel_Factory(insetsServiceProvider, profileSessionServiceProvider, changeProfilePhotoUseCaseProvider, saveProfileUsernameUseCaseProvider, deleteProfileImageUseCaseProvider);
  }

  public static EditProfileViewModel newInstance(WindowInsetsService insetsService,
      ProfileSessionService profileSessionService,
      ChangeProfilePhotoUseCase changeProfilePhotoUseCase,
      SaveUsernameUseCase saveProfileUsernameUseCase,
      DeleteProfileImageUseCase deleteProfileImageUseCase) {
    // Builds the view model from instances already in hand, without touching any provider.
    return new EditProfileViewModel(insetsService, profileSessionService, changeProfilePhotoUseCase, saveProfileUsernameUseCase, deleteProfileImageUseCase);
  }
}
