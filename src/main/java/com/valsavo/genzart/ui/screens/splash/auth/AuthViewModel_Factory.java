/*
 * Builds AuthViewModel instances for Dagger from ten dependencies: preferences datastore, Google
 * sign-in client, window insets, profile and shop sessions, image filter loading, app rating,
 * referral registration, Google sign-in and username creation. Each dependency arrives as a
 * Provider held in a final field. The constructor and create only store these providers, so
 * nothing is resolved until get runs. get then resolves all ten and hands them to newInstance,
 * which forwards them positionally to the AuthViewModel constructor.
 */
package com.valsavo.genzart.ui.screens.splash.auth;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.ShopSessionService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.filter.LoadImageFilterUseCase;
import com.valsavo.genzart.usecase.profile.SignInWithGoogleUseCase;
import com.valsavo.genzart.usecase.profile.referral.RegisterReferralUseCase;
import com.valsavo.genzart.usecase.username.CreateNewUsernameUseCase;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * These providers are kept unresolved. Each one is queried once per get call, so each new
   * AuthViewModel receives whatever instance its binding yields at that moment.
   */
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<GoogleSignInClient> signInClientProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<RegisterReferralUseCase> registerReferralUseCaseProvider;

  private final Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider;

  private final Provider<ShopSessionService> shopSessionServiceProvider;

  private final Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider;

  /**
   * Stores each provider as given and checks nothing. A null provider is only noticed when get
   * dereferences it and throws NullPointerException.
   */
  public AuthViewModel_Factory(Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<GoogleSignInClient> signInClientProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<RegisterReferralUseCase> registerReferralUseCaseProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<ShopSessionService> shopSessionServiceProvider,
      Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider) {
    this.datastoreProvider = datastoreProvider;
    this.signInClientProvider = signInClientProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.loadImageFilterUseCaseProvider = loadImageFilterUseCaseProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.registerReferralUseCaseProvider = registerReferralUseCaseProvider;
    this.signInWithGoogleUseCaseProvider = signInWithGoogleUseCaseProvider;
    this.shopSessionServiceProvider = shopSessionServiceProvider;
    this.createNewUsernameUseCaseProvider = createNewUsernameUseCaseProvider;
  }

  @Override
  public AuthViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in order from datastore to
    // username creation. If any of them throws, the later providers are not called and no view
    // model is built.
    return newInstance(datastoreProvider.get(), signInClientProvider.get(), insetsServiceProvider.get(), profileSessionServiceProvider.get(), loadImageFilterUseCaseProvider.get(), rateAppServiceProvider.get(), registerReferralUseCaseProvider.get(), signInWithGoogleUseCaseProvider.get(), shopSessionServiceProvider.get(), createNewUsernameUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It keeps no cache, so each call returns a separate
   * factory holding the given providers.
   */
  public static AuthViewModel_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<GoogleSignInClient> signInClientProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<LoadImageFilterUseCase> loadImageFilterUseCaseProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<RegisterReferralUseCase> registerReferralUseCaseProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<ShopSessionService> shopSessionServiceProvider,
      Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider) {
    return new AuthViewModel_Factory(datastoreProvider, signInClientProvider, insetsServiceProvider, profileSessionServiceProvider, loadImageFilterUseCaseProvider, rateAppServiceProvider, registerReferralUseCaseProvider, signInWithGoogleUseCaseProvider, shopSessionServiceProvider, createNewUsernameUseCaseProvider);
  }

  /**
   * Does no lookup of its own. get uses it, and callers that already hold all ten dependencies can
   * use it directly to skip the providers.
   */
  public static AuthViewModel newInstance(AppPreferencesDatastoreService datastore,
      GoogleSignInClient signInClient, WindowInsetsService insetsService,
      ProfileSessionService profileSessionService,
      LoadImageFilterUseCase loadImageFilterUseCase, RateAppService rateAppService,
      RegisterReferralUseCase registerReferralUseCase,
      SignInWithGoogleUseCase signInWithGoogleUseCase, ShopSessionService shopSessionService,
      CreateNewUsernameUseCase createNewUsernameUseCase) {
    // Each call constructs a new AuthViewModel, and this factory keeps no reference to the result.
    return new AuthViewModel(datastore, signInClient, insetsService, profileSessionService, loadImageFilterUseCase, rateAppService, registerReferralUseCase, signInWithGoogleUseCase, shopSessionService, createNewUsernameUseCase);
  }
}
