/*
 * Builds GenerationViewModel objects from six dependency providers held by the factory. A caller
 * either uses create(...) to get a factory that resolves every provider on each get(), or calls
 * newInstance(...) directly with dependencies it already has. Storing the providers in the
 * constructor defers all resolution until get() runs.
 */
package com.valsavo.genzart.ui.screens.main.generation;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.PostSessionService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.usecase.image.ClearLocalImagesUseCase;
import com.valsavo.genzart.usecase.image.SaveLocalPostImageUseCase;
import com.valsavo.genzart.usecase.post.GeneratePostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GenerationViewModel_Factory implements Factory<GenerationViewModel> {
  // Providers are kept unresolved; each is queried once per get() call.
  private final Provider<GeneratePostUseCase> generatePostUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider;

  private final Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider;

  // Each parameter has a distinct Provider type, so a swapped argument fails to compile instead of
  // wiring the wrong dependency.
  public GenerationViewModel_Factory(Provider<GeneratePostUseCase> generatePostUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider) {
    this.generatePostUseCaseProvider = generatePostUseCaseProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.saveLocalPostImageUseCaseProvider = saveLocalPostImageUseCaseProvider;
    this.clearLocalImagesUseCaseProvider = clearLocalImagesUseCaseProvider;
  }

  @Override
  public GenerationViewModel get() {
    // Resolves all six providers left to right, in Java's argument evaluation order, then
    // constructs a new view model. Repeated calls give distinct GenerationViewModel objects, while
    // sharing of the services inside depends on each provider's binding. An exception from any
    // provider stops construction.
    return newInstance(generatePostUseCaseProvider.get(), postSessionServiceProvider.get(), rateAppServiceProvider.get(), dataStoreProvider.get(), saveLocalPostImageUseCaseProvider.get(), clearLocalImagesUseCaseProvider.get());
  }

  // Returns a new factory on each call; nothing is cached.
  public static GenerationViewModel_Factory create(
      Provider<GeneratePostUseCase> generatePostUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider) {
    return new GenerationViewModel_Factory(generatePostUseCaseProvider, postSessionServiceProvider, rateAppServiceProvider, dataStoreProvider, saveLocalPostImageUseCaseProvider, clearLocalImagesUseCaseProvider);
  }

  // Invokes the constructor directly with resolved dependencies and skips the providers entirely.
  public static GenerationViewModel newInstance(GeneratePostUseCase generatePostUseCase,
      PostSessionService postSessionService, RateAppService rateAppService,
      AppPreferencesDatastoreService dataStore,
      SaveLocalPostImageUseCase saveLocalPostImageUseCase,
      ClearLocalImagesUseCase clearLocalImagesUseCase) {
    return new GenerationViewModel(generatePostUseCase, postSessionService, rateAppService, dataStore, saveLocalPostImageUseCase, clearLocalImagesUseCase);
  }
}
