/*
 * Builds AvatarReferenceViewModel instances for Dagger. The three providers are stored once at
 * construction, and each get() call asks every provider for a value and passes the results to
 * newInstance, which calls the view model constructor with the same argument order. create is a
 * static shortcut that wraps the constructor, so callers need not use new.
 */
package com.valsavo.genzart.ui.screens.main.avatar.gallery;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.avatar.AvatarReferenceImageService;
import com.valsavo.genzart.service.profile.ProfileSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarReferenceViewModel_Factory implements Factory<AvatarReferenceViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<AvatarReferenceImageService> referenceImageServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  public AvatarReferenceViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AvatarReferenceImageService> referenceImageServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
  }

  @Override
  public AvatarReferenceViewModel get() {
    // Providers are read on every call rather than cached here, so whether two view models share a
    // service depends on how each provider is scoped.
    return newInstance(insetsServiceProvider.get(), referenceImageServiceProvider.get(), profileSessionServiceProvider.get());
  }

  public static AvatarReferenceViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AvatarReferenceImageService> referenceImageServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider) {
    return new AvatarReferenceViewModel_Factory(insetsServiceProvider, referenceImageServiceProvider, profileSessionServiceProvider);
  }

  /**
   * Lets callers that already hold the three services build a view model without going through
   * providers.
   */
  public static AvatarReferenceViewModel newInstance(WindowInsetsService insetsService,
      AvatarReferenceImageService referenceImageService,
      ProfileSessionService profileSessionService) {
    return new AvatarReferenceViewModel(insetsService, referenceImageService, profileSessionService);
  }
}
