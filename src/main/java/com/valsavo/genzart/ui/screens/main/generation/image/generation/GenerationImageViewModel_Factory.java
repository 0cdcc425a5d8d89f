/*
 * Builds GenerationImageViewModel instances for Dagger from nine dependency providers. The
 * constructor and create only store the providers, and nothing is resolved until get. At that
 * point get asks every provider for one value and passes them in fixed order to newInstance, the
 * single place that calls the view model constructor. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerationImageViewModel_Factory implements Factory<GenerationImageViewModel> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is looked up on every get
   * call instead of once when the factory is built; the nine fields map one to one onto the view
   * model constructor parameters.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<GeneratePostUseCase> generatePostUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider;

  private final Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider;

  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * fails, with a NullPointerException, when get is first called.
   */
  public GenerationImageViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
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
  public GenerationImageViewModel get() {
    // Each call asks all nine providers for a value and constructs a new view model, so two calls
    // never return the same instance; whether the injected services are shared between those view
    // models depends on what each provider returns.
    return newInstance(insetsServiceProvider.get(), generatePostUseCaseProvider.get(), postSessionServiceProvider.get(), timeTickerServiceProvider.get(), rateAppServiceProvider.get(), dataStoreProvider.get(), saveLocalPostImageUseCaseProvider.get(), clearLocalImagesUseCaseProvider.get(), coinsPayUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order, returning a new factory
   * on each call rather than caching one.
   */
  public static GenerationImageViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GeneratePostUseCase> generatePostUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider) {
    return new GenerationImageViewModel_Factory(insetsServiceProvider, generatePostUseCaseProvider, postSessionServiceProvider, timeTickerServiceProvider, rateAppServiceProvider, dataStoreProvider, saveLocalPostImageUseCaseProvider, clearLocalImagesUseCaseProvider, coinsPayUseCaseProvider);
  }

  public static GenerationImageViewModel newInstance(WindowInsetsService insetsService,
      GeneratePostUseCase generatePostUseCase, PostSessionService postSessionService,
      TimeTickerService timeTickerService, RateAppService rateAppService,
      AppPreferencesDatastoreService dataStore, SaveLocalPostImageUseCase saveLocalPostImageUseCase,
      ClearLocalImagesUseCase clearLocalImagesUseCase, CoinsPayUseCase coinsPayUseCase) {
    // The argument order here must match the view model constructor; since all nine parameter
    // types differ, a mismatch fails to compile rather than wiring the wrong service.
    return new GenerationImageViewModel(insetsService, generatePostUseCase, postSessionService, timeTickerService, rateAppService, dataStore, saveLocalPostImageUseCase, clearLocalImagesUseCase, coinsPayUseCase);
  }
}
