/*
 * Creates TakeSelfieViewModel instances for Dagger from four providers: a ReferenceImageMapper, a
 * SaveAvatarReferenceImageUseCase, an EventLoggingHelper and a WindowInsetsService. The
 * constructor and create both just store the providers. get() resolves all four on every call and
 * passes them to newInstance, which calls the view model constructor. Parameter order in all three
 * methods follows that constructor.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie;

import com.valsavo.genzart.mapper.ReferenceImageMapper;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeSelfieViewModel_Factory implements Factory<TakeSelfieViewModel> {
  private final Provider<ReferenceImageMapper> mapperProvider;

  private final Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get().
   */
  public TakeSelfieViewModel_Factory(Provider<ReferenceImageMapper> mapperProvider,
      Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> insetsServiceProvider) {
    this.mapperProvider = mapperProvider;
    this.saveAvatarReferenceImageUseCaseProvider = saveAvatarReferenceImageUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.insetsServiceProvider = insetsServiceProvider;
  }

  @Override
  public TakeSelfieViewModel get() {
    // Each call asks every provider again, so the view model receives whatever instance each
    // provider yields at that moment.
    return newInstance(mapperProvider.get(), saveAvatarReferenceImageUseCaseProvider.get(), eventLoggingHelperProvider.get(), insetsServiceProvider.get());
  }

  public static TakeSelfieViewModel_Factory create(
      Provider<ReferenceImageMapper> mapperProvider,
      Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> insetsServiceProvider) {
    return new TakeSelfieViewModel_Factory(mapperProvider, saveAvatarReferenceImageUseCaseProvider, eventLoggingHelperProvider, insetsServiceProvider);
  }

  /**
   * Skips the providers entirely; the four arguments go to the view model constructor unchanged
   * and in the same order.
   */
  public static TakeSelfieViewModel newInstance(ReferenceImageMapper mapper,
      SaveAvatarReferenceImageUseCase saveAvatarReferenceImageUseCase,
      EventLoggingHelper eventLoggingHelper, WindowInsetsService insetsService) {
    return new TakeSelfieViewModel(mapper, saveAvatarReferenceImageUseCase, eventLoggingHelper, insetsService);
  }
}
