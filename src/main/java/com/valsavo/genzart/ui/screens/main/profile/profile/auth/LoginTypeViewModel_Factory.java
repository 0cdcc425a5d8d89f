/*
 * Builds LoginTypeViewModel instances from seven providers, one per constructor argument. The
 * static create method wraps the providers in a factory. The instance get method pulls one value
 * from each provider and passes them to newInstance, which calls the view model constructor
 * directly. Providers are stored once and only read afterwards, so one factory can serve many get
 * calls.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.profile.SignInWithGoogleUseCase;
import com.valsavo.genzart.usecase.profile.referral.RegisterReferralUseCase;
import com.valsavo.genzart.usecase.username.CreateNewUsernameUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginTypeViewModel_Factory implements Factory<LoginTypeViewModel> {
  /**
   * Each provider field is final and set only in the constructor, and its get is deferred until a
   * view model is requested.
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<GoogleSignInClient> signInClientProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider;

  private final Provider<RegisterReferralUseCase> registerReferralUseCaseProvider;

  private final Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * Takes the providers in the same order as the LoginTypeViewModel constructor parameters; no
   * provider is called here, so building the factory builds no dependency.
   */
  public LoginTypeViewModel_Factory(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<GoogleSignInClient> signInClientProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<RegisterReferralUseCase> registerReferralUseCaseProvider,
      Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.signInClientProvider = signInClientProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.signInWithGoogleUseCaseProvider = signInWithGoogleUseCaseProvider;
    this.registerReferralUseCaseProvider = registerReferralUseCaseProvider;
    this.createNewUsernameUseCaseProvider = createNewUsernameUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public LoginTypeViewModel get() {
    // Calls every provider on each invocation, in the constructor's parameter order, so each view
    // model gets whatever instance each provider hands out at that moment; an exception from any
    // provider's get propagates and no view model is returned.
    return newInstance(dataStoreProvider.get(), signInClientProvider.get(), profileSessionServiceProvider.get(), signInWithGoogleUseCaseProvider.get(), registerReferralUseCaseProvider.get(), createNewUsernameUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  public static LoginTypeViewModel_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<GoogleSignInClient> signInClientProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<RegisterReferralUseCase> registerReferralUseCaseProvider,
      Provider<CreateNewUsernameUseCase> createNewUsernameUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    // Equivalent to the constructor: it returns a new factory on every call and caches nothing.
    return new LoginTypeViewModel_Factory(dataStoreProvider, signInClientProvider, profileSessionServiceProvider, signInWithGoogleUseCaseProvider, registerReferralUseCaseProvider, createNewUsernameUseCaseProvider, eventLoggingHelperProvider);
  }

  public static LoginTypeViewModel newInstance(AppPreferencesDatastoreService dataStore,
      GoogleSignInClient signInClient, ProfileSessionService profileSessionService,
      SignInWithGoogleUseCase signInWithGoogleUseCase,
      RegisterReferralUseCase registerReferralUseCase,
      CreateNewUsernameUseCase createNewUsernameUseCase, EventLoggingHelper eventLoggingHelper) {
    // Passes ready dependencies straight to the constructor, so code that already holds the
    // instances can build the view model without any providers.
    return new LoginTypeViewModel(dataStore, signInClient, profileSessionService, signInWithGoogleUseCase, registerReferralUseCase, createNewUsernameUseCase, eventLoggingHelper);
  }
}
