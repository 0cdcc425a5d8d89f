/*
 * Builds SplashViewModel instances for Dagger from four dependency providers held as fields. The
 * constructor or create stores the providers, and each get call asks every provider for a value
 * and passes the results to newInstance, which calls the SplashViewModel constructor directly.
 */
package com.valsavo.genzart.ui.screens.splash;

import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.usecase.filter.LoadImageFilterUseCase;
import com.valsavo.genzart.usecase.profile.SignInUseCase;
import com.valsavo.genzart.usecase.settings.FetchRemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are kept instead of values, so dependencies are resolved at each get call rather
   * than when the factory is built.
   */
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider;

  private final Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  public SplashViewModel_Factory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider,
      Provider<RateAppService> rateAppServiceProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.fetchRemoteConfigUseCaseProvider = fetchRemoteConfigUseCaseProvider;
    this.loadImageFilterUseCaseProvider = loadImageFilterUseCaseProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so providers are asked in order: sign-in, remote
   * config, image filter, then rate app; if one throws, the later ones are never asked.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(signInUseCaseProvider.get(), fetchRemoteConfigUseCaseProvider.get(), loadImageFilterUseCaseProvider.get(), rateAppServiceProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider,
      Provider<RateAppService> rateAppServiceProvider) {
    return new SplashViewModel_Factory(signInUseCaseProvider, fetchRemoteConfigUseCaseProvider, loadImageFilterUseCaseProvider, rateAppServiceProvider);
  }

  /**
   * Takes ready values rather than providers, so a caller that already holds the dependencies can
   * build a view model without creating a factory.
   */
  public static SplashViewModel newInstance(SignInUseCase signInUseCase,
      FetchRemoteConfigUseCase fetchRemoteConfigUseCase,
      LoadImageFilterUseCase loadImageFilterUseCase, RateAppService rateAppService) {
    return new SplashViewModel(signInUseCase, fetchRemoteConfigUseCase, loadImageFilterUseCase, rateAppService);
  }
}
