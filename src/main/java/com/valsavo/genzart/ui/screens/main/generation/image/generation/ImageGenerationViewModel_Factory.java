/*
 * Builds ImageGenerationViewModel instances from ten dependency providers. The constructor stores
 * the providers. Each get call pulls one value from every provider and passes them, in a fixed
 * order, to newInstance, which calls the view model constructor. The static create and newInstance
 * methods build the factory or the view model directly, without going through get.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.usecase.image.ClearLocalImagesUseCase;
import com.valsavo.genzart.usecase.image.SaveLocalPostImageUseCase;
import com.valsavo.genzart.usecase.post.GeneratePostUseCase;
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences compiler warnings for unchecked casts, raw types, deprecation and uninitialized-field
 * nullness checks; it changes no runtime behavior.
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
public final class ImageGenerationViewModel_Factory implements Factory<ImageGenerationViewModel> {
  // Each field holds a provider rather than a resolved value, so no dependency is obtained until
  // get runs, and the view model receives whatever each provider returns at that moment.
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<GeneratePostUseCase> generatePostUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider;

  private final Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider;

  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  // Stores the providers without null checks; a null provider is only noticed when get calls it
  // and a NullPointerException is thrown.
  public ImageGenerationViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GeneratePostUseCase> generatePostUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.generatePostUseCaseProvider = generatePostUseCaseProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.saveLocalPostImageUseCaseProvider = saveLocalPostImageUseCaseProvider;
    this.clearLocalImagesUseCaseProvider = clearLocalImagesUseCaseProvider;
    this.coinsPayUseCaseProvider = coinsPayUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public ImageGenerationViewModel get() {
    return newInstance(insetsServiceProvider.get(), generatePostUseCaseProvider.get(), postSessionServiceProvider.get(), timeTickerServiceProvider.get(), rateAppServiceProvider.get(), dataStoreProvider.get(), saveLocalPostImageUseCaseProvider.get(), clearLocalImagesUseCaseProvider.get(), coinsPayUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  // Static counterpart of the constructor, taking the same ten providers in the same order, for
  // wiring the factory into a provider graph.
  public static ImageGenerationViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GeneratePostUseCase> generatePostUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new ImageGenerationViewModel_Factory(insetsServiceProvider, generatePostUseCaseProvider, postSessionServiceProvider, timeTickerServiceProvider, rateAppServiceProvider, dataStoreProvider, saveLocalPostImageUseCaseProvider, clearLocalImagesUseCaseProvider, coinsPayUseCaseProvider, eventLoggingHelperProvider);
  }

  // Builds the view model from already resolved values and bypasses the providers, for callers
  // that hold each dependency themselves.
  public static ImageGenerationViewModel newInstance(WindowInsetsService insetsService,
      GeneratePostUseCase generatePostUseCase, PostSessionService postSessionService,
      TimeTickerService timeTickerService, RateAppService rateAppService,
      AppPreferencesDatastoreService dataStore, SaveLocalPostImageUseCase saveLocalPostImageUseCase,
      ClearLocalImagesUseCase clearLocalImagesUseCase, CoinsPayUseCase coinsPayUseCase,
      EventLoggingHelper eventLoggingHelper) {
    // Argument order must match the ImageGenerationViewModel constructor; any change to that
    // constructor's parameters must be copied here and in get.
    return new ImageGenerationViewModel(insetsService, generatePostUseCase, postSessionService, timeTickerService, rateAppService, dataStore, saveLocalPostImageUseCase, clearLocalImagesUseCase, coinsPayUseCase, eventLoggingHelper);
  }
}
