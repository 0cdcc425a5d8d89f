/*
 * Builds RealtimePhotoGenerationViewModel instances for Dagger from seven providers: realtime
 * image generation, post session state, app preferences, event logging, image loading, image
 * filter storage and window insets. The constructor and create only store the providers, and
 * nothing is resolved until get runs. Each get call pulls one value from every provider and passes
 * them to newInstance, which calls the view model constructor directly.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text;

import coil.ImageLoader;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.usecase.post.GenerateRealtimeImageUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealtimePhotoGenerationViewModel_Factory implements Factory<RealtimePhotoGenerationViewModel> {
  /**
   * There is one provider for each view model constructor argument, and each stays unresolved so
   * that every get call fetches its values afresh. Whether those values are shared instances
   * depends on each provider's binding, not on this class.
   */
  private final Provider<GenerateRealtimeImageUseCase> generateRealtimeImageUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  /**
   * The field name follows newInstance's dataStore parameter, while the type it supplies is
   * AppPreferencesDatastoreService.
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  public RealtimePhotoGenerationViewModel_Factory(
      Provider<GenerateRealtimeImageUseCase> generateRealtimeImageUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<WindowInsetsService> insetsServiceProvider) {
    // The constructor only stores references and does not call or null-check any provider, so a
    // null provider surfaces later as an exception inside get.
    this.generateRealtimeImageUseCaseProvider = generateRealtimeImageUseCaseProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.insetsServiceProvider = insetsServiceProvider;
  }

  @Override
  public RealtimePhotoGenerationViewModel get() {
    // Arguments are evaluated left to right in newInstance's order. All seven types differ, so a
    // swapped argument fails to compile. If a provider throws, the later providers are never
    // called and no view model is built.
    return newInstance(generateRealtimeImageUseCaseProvider.get(), postSessionServiceProvider.get(), dataStoreProvider.get(), eventLoggingHelperProvider.get(), imageLoaderProvider.get(), imageFilterDaoProvider.get(), insetsServiceProvider.get());
  }

  /**
   * This works the same as the constructor, with no caching, so each call returns a separate
   * factory.
   */
  public static RealtimePhotoGenerationViewModel_Factory create(
      Provider<GenerateRealtimeImageUseCase> generateRealtimeImageUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<WindowInsetsService> insetsServiceProvider) {
    return new RealtimePhotoGenerationViewModel_Factory(generateRealtimeImageUseCaseProvider, postSessionServiceProvider, dataStoreProvider, eventLoggingHelperProvider, imageLoaderProvider, imageFilterDaoProvider, insetsServiceProvider);
  }

  /**
   * Builds the view model without providers when all seven dependencies are already in hand; get
   * is exactly this call plus seven provider lookups.
   */
  public static RealtimePhotoGenerationViewModel newInstance(
      GenerateRealtimeImageUseCase generateRealtimeImageUseCase,
      PostSessionService postSessionService, AppPreferencesDatastoreService dataStore,
      EventLoggingHelper eventLoggingHelper, ImageLoader imageLoader,
      ImageFilterDao imageFilterDao, WindowInsetsService insetsService) {
    return new RealtimePhotoGenerationViewModel(generateRealtimeImageUseCase, postSessionService, dataStore, eventLoggingHelper, imageLoader, imageFilterDao, insetsService);
  }
}
