/*
 * Builds GenerationViewModel instances for the Dagger/Hilt graph from nine dependency providers.
 * The constructor, or create, only stores the providers. On each call, get resolves every provider
 * once in a fixed order and passes the values to newInstance, which calls the ViewModel
 * constructor. newInstance also accepts ready-made dependencies directly, without providers.
 */
package com.valsavo.genzart.ui.screens.main.generation.generation;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.usecase.image.ClearLocalImagesUseCase;
import com.valsavo.genzart.usecase.image.SaveLocalPostImageUseCase;
import com.valsavo.genzart.usecase.post.GeneratePostUseCase;
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerationViewModel_Factory implements Factory<GenerationViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  /**
   * Resolved second in get, right after the insets service, to match the second parameter of the
   * ViewModel constructor.
   */
  private final Provider<GeneratePostUseCase> generatePostUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider;

  private final Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider;

  /**
   * Supplies the last constructor argument and is resolved last in get, after the two local image
   * use cases.
   */
  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  /**
   * Stores the providers only. None is resolved until get runs, so creating the factory does not
   * create any service or use case.
   */
  public GenerationViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GeneratePostUseCase> generatePostUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.generatePostUseCaseProvider = generatePostUseCaseProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.saveLocalPostImageUseCaseProvider = saveLocalPostImageUseCaseProvider;
    this.clearLocalImagesUseCaseProvider = clearLocalImagesUseCaseProvider;
    this.coinsPayUseCaseProvider = coinsPayUseCaseProvider;
  }

  @Override
  public GenerationViewModel get() {
    // Returns a new GenerationViewModel on every call, and the factory caches nothing. These nine
    // values must follow the order of newInstance's parameters, which in turn follow the order of
    // the ViewModel constructor.
    return newInstance(insetsServiceProvider.get(), generatePostUseCaseProvider.get(), postSessionServiceProvider.get(), timeTickerServiceProvider.get(), rateAppServiceProvider.get(), dataStoreProvider.get(), saveLocalPostImageUseCaseProvider.get(), clearLocalImagesUseCaseProvider.get(), coinsPayUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order, giving the graph a way to
   * obtain the factory.
   */
  public static GenerationViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GeneratePostUseCase> generatePostUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider) {
    return new GenerationViewModel_Factory(insetsServiceProvider, generatePostUseCaseProvider, postSessionServiceProvider, timeTickerServiceProvider, rateAppServiceProvider, dataStoreProvider, saveLocalPostImageUseCaseProvider, clearLocalImagesUseCaseProvider, coinsPayUseCaseProvider);
  }

  /**
   * Pass-through to the GenerationViewModel constructor. It can be used with objects that are
   * already resolved when no Provider is at hand, for example when wiring the ViewModel by hand.
   */
  public static GenerationViewModel newInstance(WindowInsetsService insetsService,
      GeneratePostUseCase generatePostUseCase, PostSessionService postSessionService,
      TimeTickerService timeTickerService, RateAppService rateAppService,
      AppPreferencesDatastoreService dataStore, SaveLocalPostImageUseCase saveLocalPostImageUseCase,
      ClearLocalImagesUseCase clearLocalImagesUseCase, CoinsPayUseCase coinsPayUseCase) {
    // Parameters are forwarded in the order they arrive. Unlike the create-screen factory, no two
    // parameters here share a type, so a swapped pair would normally be caught by the compiler.
    return new GenerationViewModel(insetsService, generatePostUseCase, postSessionService, timeTickerService, rateAppService, dataStore, saveLocalPostImageUseCase, clearLocalImagesUseCase, coinsPayUseCase);
  }
}
