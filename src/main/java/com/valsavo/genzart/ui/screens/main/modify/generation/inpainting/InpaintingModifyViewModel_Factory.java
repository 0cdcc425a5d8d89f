/*
 * Builds InpaintingModifyViewModel instances for Dagger from six providers stored at construction.
 * They cover window insets, app rating, a time ticker, drawing a new image, saving a local post
 * image and paying with coins. Each get() call resolves every provider once and passes the results
 * to newInstance, which returns a new view model. The static create method builds the factory, and
 * newInstance builds the view model directly from instances the caller already holds.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting;

import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.image.SaveLocalPostImageUseCase;
import com.valsavo.genzart.usecase.post.modify.DrawNewImageUseCase;
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InpaintingModifyViewModel_Factory implements Factory<InpaintingModifyViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<DrawNewImageUseCase> drawNewImageUseCaseProvider;

  private final Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider;

  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  /**
   * The providers are only stored here and none of them is called, so creating the factory creates
   * none of the six services.
   */
  public InpaintingModifyViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<DrawNewImageUseCase> drawNewImageUseCaseProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.drawNewImageUseCaseProvider = drawNewImageUseCaseProvider;
    this.saveLocalPostImageUseCaseProvider = saveLocalPostImageUseCaseProvider;
    this.coinsPayUseCaseProvider = coinsPayUseCaseProvider;
  }

  @Override
  public InpaintingModifyViewModel get() {
    // The arguments follow the view model constructor's parameter order. Adding a dependency means
    // changing the fields, this factory's constructor, create, newInstance and this call together,
    // in the same order.
    return newInstance(insetsServiceProvider.get(), rateAppServiceProvider.get(), timeTickerServiceProvider.get(), drawNewImageUseCaseProvider.get(), saveLocalPostImageUseCaseProvider.get(), coinsPayUseCaseProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same six providers in the same order.
   */
  public static InpaintingModifyViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<DrawNewImageUseCase> drawNewImageUseCaseProvider,
      Provider<SaveLocalPostImageUseCase> saveLocalPostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider) {
    return new InpaintingModifyViewModel_Factory(insetsServiceProvider, rateAppServiceProvider, timeTickerServiceProvider, drawNewImageUseCaseProvider, saveLocalPostImageUseCaseProvider, coinsPayUseCaseProvider);
  }

  /**
   * Builds the view model without any provider, so the new instance receives exactly the six
   * objects passed in.
   */
  public static InpaintingModifyViewModel newInstance(WindowInsetsService insetsService,
      RateAppService rateAppService, TimeTickerService timeTickerService,
      DrawNewImageUseCase drawNewImageUseCase,
      SaveLocalPostImageUseCase saveLocalPostImageUseCase, CoinsPayUseCase coinsPayUseCase) {
    return new InpaintingModifyViewModel(insetsService, rateAppService, timeTickerService, drawNewImageUseCase, saveLocalPostImageUseCase, coinsPayUseCase);
  }
}
