/*
 * Supplies AvatarCropViewModel instances to Dagger from four providers held in fields: a mapper,
 * the use case that saves an avatar reference image, an event logging helper and the window insets
 * service. get() reads each provider once per call and passes the values to newInstance, whose
 * parameter order matches the view model constructor. create wraps the constructor as a static
 * entry point.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop;

import com.valsavo.genzart.mapper.ReferenceImageMapper;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarCropViewModel_Factory implements Factory<AvatarCropViewModel> {
  private final Provider<ReferenceImageMapper> mapperProvider;

  private final Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  public AvatarCropViewModel_Factory(Provider<ReferenceImageMapper> mapperProvider,
      Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> insetsServiceProvider) {
    this.mapperProvider = mapperProvider;
    this.saveAvatarReferenceImageUseCaseProvider = saveAvatarReferenceImageUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.insetsServiceProvider = insetsServiceProvider;
  }

  @Override
  public AvatarCropViewModel get() {
    // Argument order here must match newInstance's parameters; because all four types differ, a
    // swap fails to compile rather than passing the wrong service.
    return newInstance(mapperProvider.get(), saveAvatarReferenceImageUseCaseProvider.get(), eventLoggingHelperProvider.get(), insetsServiceProvider.get());
  }

  public static AvatarCropViewModel_Factory create(Provider<ReferenceImageMapper> mapperProvider,
      Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> insetsServiceProvider) {
    return new AvatarCropViewModel_Factory(mapperProvider, saveAvatarReferenceImageUseCaseProvider, eventLoggingHelperProvider, insetsServiceProvider);
  }

  /**
   * Builds a view model directly from ready instances and bypasses the providers, for example when
   * all four services are already at hand.
   */
  public static AvatarCropViewModel newInstance(ReferenceImageMapper mapper,
      SaveAvatarReferenceImageUseCase saveAvatarReferenceImageUseCase,
      EventLoggingHelper eventLoggingHelper, WindowInsetsService insetsService) {
    return new AvatarCropViewModel(mapper, saveAvatarReferenceImageUseCase, eventLoggingHelper, insetsService);
  }
}
