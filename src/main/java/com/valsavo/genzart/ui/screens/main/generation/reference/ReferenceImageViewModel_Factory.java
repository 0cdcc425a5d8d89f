/*
 * Builds ReferenceImageViewModel instances for the Dagger graph. The constructor stores the four
 * providers, and they are asked for their objects only inside get, so each view model request
 * looks them up in the graph at that moment. get hands those objects to newInstance, the one place
 * that calls the view model constructor. create and newInstance are static, so callers can get
 * either a factory or a ready view model without holding a factory instance.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostReferenceImageService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.post.reference.SavePostReferenceImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceImageViewModel_Factory implements Factory<ReferenceImageViewModel> {
  /**
   * Each provider is queried only in get. How this type is bound in the graph decides whether
   * repeated queries return a shared service or a new one.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<SavePostReferenceImageUseCase> saveLocalImageUseCaseProvider;

  public ReferenceImageViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<SavePostReferenceImageUseCase> saveLocalImageUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.saveLocalImageUseCaseProvider = saveLocalImageUseCaseProvider;
  }

  @Override
  public ReferenceImageViewModel get() {
    // Providers are resolved in the order of the constructor parameters. A null provider passed to
    // the constructor shows up here as a NullPointerException, not when the factory is built.
    return newInstance(insetsServiceProvider.get(), referenceImageServiceProvider.get(), profileSessionServiceProvider.get(), saveLocalImageUseCaseProvider.get());
  }

  public static ReferenceImageViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<SavePostReferenceImageUseCase> saveLocalImageUseCaseProvider) {
    return new ReferenceImageViewModel_Factory(insetsServiceProvider, referenceImageServiceProvider, profileSessionServiceProvider, saveLocalImageUseCaseProvider);
  }

  public static ReferenceImageViewModel newInstance(WindowInsetsService insetsService,
      PostReferenceImageService referenceImageService,
      ProfileSessionService profileSessionService,
      SavePostReferenceImageUseCase saveLocalImageUseCase) {
    return new ReferenceImageViewModel(insetsService, referenceImageService, profileSessionService, saveLocalImageUseCase);
  }
}
