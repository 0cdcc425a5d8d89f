package com.valsavo.genzart.ui.screens.main;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.ProfileCoinsService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.service.subscription.SubscriptionService;
import com.valsavo.genzart.usecase.image.ClearLocalImagesUseCase;
import com.valsavo.genzart.usecase.notification.GetGenerationDataUseCase;
import com.valsavo.genzart.usecase.profile.referral.CheckNewCoinsUseCase;
import com.valsavo.genzart.usecase.subscription.UpdateSubscribeUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MainViewModel that keeps ten providers, one per constructor argument,
 * covering rating, profile session, window insets, subscriptions, coins, local image clearing,
 * subscription state updates, new coin checks, generation data and app preferences. The
 * constructor and create() only store the providers, so no dependency is resolved until get()
 * runs. get() then resolves all ten and forwards them in a fixed order to newInstance, which
 * invokes the view model constructor, so each call builds a separate view model.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<RateAppService> rateAppServiceProvider;

  /**
   * Supplies the ProfileSessionService, which MainViewModel receives as its profile service
   * argument.
   */
  private final Provider<ProfileSessionService> profileServiceProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  /**
   * SubscriptionService comes from its own factory, which needs a BillingClient, a purchase
   * listener and a log service.
   */
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<ProfileCoinsService> profileCoinsServiceProvider;

  private final Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider;

  private final Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider;

  private final Provider<CheckNewCoinsUseCase> checkNewCoinsUseCaseProvider;

  private final Provider<GetGenerationDataUseCase> getGenerationDataUseCaseProvider;

  /**
   * Despite the config prefix in its name, this provider yields an AppPreferencesDatastoreService.
   */
  private final Provider<AppPreferencesDatastoreService> configPreferencesDatastoreServiceProvider;

  public MainViewModel_Factory(Provider<RateAppService> rateAppServiceProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ProfileCoinsService> profileCoinsServiceProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider,
      Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider,
      Provider<CheckNewCoinsUseCase> checkNewCoinsUseCaseProvider,
      Provider<GetGenerationDataUseCase> getGenerationDataUseCaseProvider,
      Provider<AppPreferencesDatastoreService> configPreferencesDatastoreServiceProvider) {
    // Assignments just keep references; a provider that fails is only noticed later, inside get().
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.profileCoinsServiceProvider = profileCoinsServiceProvider;
    this.clearLocalImagesUseCaseProvider = clearLocalImagesUseCaseProvider;
    this.updateSubscribeUserStateUseCaseProvider = updateSubscribeUserStateUseCaseProvider;
    this.checkNewCoinsUseCaseProvider = checkNewCoinsUseCaseProvider;
    this.getGenerationDataUseCaseProvider = getGenerationDataUseCaseProvider;
    this.configPreferencesDatastoreServiceProvider = configPreferencesDatastoreServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // All ten providers are queried on every call in the listed order, and the values are passed
    // positionally; swapping two arguments of the same type would compile but wire the wrong
    // dependency.
    return newInstance(rateAppServiceProvider.get(), profileServiceProvider.get(), insetsServiceProvider.get(), subscriptionServiceProvider.get(), profileCoinsServiceProvider.get(), clearLocalImagesUseCaseProvider.get(), updateSubscribeUserStateUseCaseProvider.get(), checkNewCoinsUseCaseProvider.get(), getGenerationDataUseCaseProvider.get(), configPreferencesDatastoreServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static MainViewModel_Factory create(Provider<RateAppService> rateAppServiceProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ProfileCoinsService> profileCoinsServiceProvider,
      Provider<ClearLocalImagesUseCase> clearLocalImagesUseCaseProvider,
      Provider<UpdateSubscribeUserStateUseCase> updateSubscribeUserStateUseCaseProvider,
      Provider<CheckNewCoinsUseCase> checkNewCoinsUseCaseProvider,
      Provider<GetGenerationDataUseCase> getGenerationDataUseCaseProvider,
      Provider<AppPreferencesDatastoreService> configPreferencesDatastoreServiceProvider) {
    return new MainViewModel_Factory(rateAppServiceProvider, profileServiceProvider, insetsServiceProvider, subscriptionServiceProvider, profileCoinsServiceProvider, clearLocalImagesUseCaseProvider, updateSubscribeUserStateUseCaseProvider, checkNewCoinsUseCaseProvider, getGenerationDataUseCaseProvider, configPreferencesDatastoreServiceProvider);
  }

  /**
   * Parameter order here defines the contract that get() and any direct caller must follow,
   * mirroring the MainViewModel constructor.
   */
  public static MainViewModel newInstance(RateAppService rateAppService,
      ProfileSessionService profileService, WindowInsetsService insetsService,
      SubscriptionService subscriptionService, ProfileCoinsService profileCoinsService,
      ClearLocalImagesUseCase clearLocalImagesUseCase,
      UpdateSubscribeUserStateUseCase updateSubscribeUserStateUseCase,
      CheckNewCoinsUseCase checkNewCoinsUseCase, GetGenerationDataUseCase getGenerationDataUseCase,
      AppPreferencesDatastoreService configPreferencesDatastoreService) {
    return new MainViewModel(rateAppService, profileService, insetsService, subscriptionService, profileCoinsService, clearLocalImagesUseCase, updateSubscribeUserStateUseCase, checkNewCoinsUseCase, getGenerationDataUseCase, configPreferencesDatastoreService);
  }
}
