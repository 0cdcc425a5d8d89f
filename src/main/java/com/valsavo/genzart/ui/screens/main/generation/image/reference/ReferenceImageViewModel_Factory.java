/*
 * Builds ReferenceImageViewModel instances from five dependency providers. The constructor stores
 * the providers. get resolves one value from each and passes them to newInstance in constructor
 * order. The static create and newInstance methods build the factory or the view model directly.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostReferenceImageService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.post.reference.SavePostReferenceImageUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Suppresses compiler warnings only and has no runtime effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ReferenceImageViewModel_Factory implements Factory<ReferenceImageViewModel> {
  // Providers are held unresolved, so each dependency is fetched only when a view model is built.
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<SavePostReferenceImageUseCase> saveLocalImageUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  // Stores the providers without null checks; a null provider surfaces as a NullPointerException
  // on the first get call.
  public ReferenceImageViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<SavePostReferenceImageUseCase> saveLocalImageUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.saveLocalImageUseCaseProvider = saveLocalImageUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public ReferenceImageViewModel get() {
    return newInstance(insetsServiceProvider.get(), referenceImageServiceProvider.get(), profileSessionServiceProvider.get(), saveLocalImageUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  // Static counterpart of the constructor, taking the same five providers in the same order.
  public static ReferenceImageViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<SavePostReferenceImageUseCase> saveLocalImageUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new ReferenceImageViewModel_Factory(insetsServiceProvider, referenceImageServiceProvider, profileSessionServiceProvider, saveLocalImageUseCaseProvider, eventLoggingHelperProvider);
  }

  // Builds the view model from already resolved values. The parameter order mirrors the
  // ReferenceImageViewModel constructor, so any change there must be copied here and in get.
  public static ReferenceImageViewModel newInstance(WindowInsetsService insetsService,
      PostReferenceImageService referenceImageService,
      ProfileSessionService profileSessionService,
      SavePostReferenceImageUseCase saveLocalImageUseCase, EventLoggingHelper eventLoggingHelper) {
    return new ReferenceImageViewModel(insetsService, referenceImageService, profileSessionService, saveLocalImageUseCase, eventLoggingHelper);
  }
}
