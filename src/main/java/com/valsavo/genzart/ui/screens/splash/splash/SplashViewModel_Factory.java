/*
 * Builds SplashViewModel instances for Dagger from ten dependencies: sign-in, remote config
 * fetching, image filter loading, app rating, preferences datastore, shop session, referral
 * fetching and registration, auth type checking and username creation. The constructor and create
 * only store one Provider per dependency. get resolves each provider once per call and passes the
 * results to newInstance, which forwards them positionally to the SplashViewModel constructor. The
 * field, parameter and argument order is the same at every step.
 */
package com.valsavo.genzart.ui.screens.splash.splash;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.ShopSessionService;
import com.valsavo.genzart.usecase.filter.LoadImageFilterUseCase;
import com.valsavo.genzart.usecase.profile.CheckAuthTypeUseCase;
import com.valsavo.genzart.usecase.profile.SignInUseCase;
import com.valsavo.genzart.usecase.profile.referral.FetchReferralUseCase;
import com.valsavo.genzart.usecase.profile.referral.RegisterReferralUseCase;
import com.valsavo.genzart.usecase.settings.FetchRemoteConfigUseCase;
import com.valsavo.genzart.usecase.username.CreateNewUsernameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * These providers are held unresolved until get runs. Each one is queried once per view model,
   * so whether view models share an instance depends on each binding's scope.
   */
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider;

  private final Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ShopSessionService> shopSessionServiceProvider;

  private final Provider<FetchReferralUseCase> fetchReferralUseCaseProvider;

  private final Provider<RegisterReferralUseCase> registerReferralUseCaseProvider;

  private final Provider<CheckAuthTypeUseCase> checkAuthTypeUseCaseProvider;

  private final Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider;

  /**
   * Only assigns the ten providers and checks nothing. A null provider surfaces as a
   * NullPointerException the first time get calls it.
   */
  public SplashViewModel_Factory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ShopSessionService> shopSessionServiceProvider,
      Provider<FetchReferralUseCase> fetchReferralUseCaseProvider,
      Provider<RegisterReferralUseCase> registerReferralUseCaseProvider,
      Provider<CheckAuthTypeUseCase> checkAuthTypeUseCaseProvider,
      Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.fetchRemoteConfigUseCaseProvider = fetchRemoteConfigUseCaseProvider;
    this.loadImageFilterUseCaseProvider = loadImageFilterUseCaseProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.shopSessionServiceProvider = shopSessionServiceProvider;
    this.fetchReferralUseCaseProvider = fetchReferralUseCaseProvider;
    this.registerReferralUseCaseProvider = registerReferralUseCaseProvider;
    this.checkAuthTypeUseCaseProvider = checkAuthTypeUseCaseProvider;
    this.createNewUsernameUseCaseProvider = createNewUsernameUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are resolved left to right, from sign-in to username creation. If one throws,
    // the remaining providers are skipped and no SplashViewModel is returned.
    return newInstance(signInUseCaseProvider.get(), fetchRemoteConfigUseCaseProvider.get(), loadImageFilterUseCaseProvider.get(), rateAppServiceProvider.get(), dataStoreProvider.get(), shopSessionServiceProvider.get(), fetchReferralUseCaseProvider.get(), registerReferralUseCaseProvider.get(), checkAuthTypeUseCaseProvider.get(), createNewUsernameUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It keeps no cache, so repeated calls yield distinct
   * factories over the same providers.
   */
  public static SplashViewModel_Factory create(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchRemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ShopSessionService> shopSessionServiceProvider,
      Provider<FetchReferralUseCase> fetchReferralUseCaseProvider,
      Provider<RegisterReferralUseCase> registerReferralUseCaseProvider,
      Provider<CheckAuthTypeUseCase> checkAuthTypeUseCaseProvider,
      Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider) {
    return new SplashViewModel_Factory(signInUseCaseProvider, fetchRemoteConfigUseCaseProvider, loadImageFilterUseCaseProvider, rateAppServiceProvider, dataStoreProvider, shopSessionServiceProvider, fetchReferralUseCaseProvider, registerReferralUseCaseProvider, checkAuthTypeUseCaseProvider, createNewUsernameUseCaseProvider);
  }

  /**
   * Performs no lookup. get uses it, and code holding all ten dependencies can call it directly
   * without providers.
   */
  public static SplashViewModel newInstance(SignInUseCase signInUseCase,
      FetchRemoteConfigUseCase fetchRemoteConfigUseCase,
      LoadImageFilterUseCase loadImageFilterUseCase, RateAppService rateAppService,
      AppPreferencesDatastoreService dataStore, ShopSessionService shopSessionService,
      FetchReferralUseCase fetchReferralUseCase, RegisterReferralUseCase registerReferralUseCase,
      CheckAuthTypeUseCase checkAuthTypeUseCase, CreateNewUsernameUseCase createNewUsernameUseCase) {
    // Each call constructs a fresh SplashViewModel, and this factory keeps no reference to the
    // result.
    return new SplashViewModel(signInUseCase, fetchRemoteConfigUseCase, loadImageFilterUseCase, rateAppService, dataStore, shopSessionService, fetchReferralUseCase, registerReferralUseCase, checkAuthTypeUseCase, createNewUsernameUseCase);
  }
}
