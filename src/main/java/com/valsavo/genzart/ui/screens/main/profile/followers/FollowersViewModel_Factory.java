/*
 * Builds FollowersViewModel instances for Dagger from ten Provider handles, one for each
 * constructor dependency. The constructor or create only stores the providers. Each later get()
 * asks every provider for an instance and passes them to newInstance, which calls the
 * FollowersViewModel constructor. The providers are the only state kept, so each get() returns a
 * new view model, built from whatever each provider yields at that moment.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers;

import com.valsavo.genzart.repository.paging.followers.PagerFactory;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.OtherProfileSessionService;
import com.valsavo.genzart.usecase.followers.ChangeFollowStateUseCase;
import com.valsavo.genzart.usecase.followers.GetFollowersCountUseCase;
import com.valsavo.genzart.usecase.followers.GetFollowingsCountUseCase;
import com.valsavo.genzart.usecase.followers.GetIsFollowedByUserUseCase;
import com.valsavo.genzart.usecase.followers.RemoveFollowerUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersViewModel_Factory implements Factory<FollowersViewModel> {
  /**
   * PagerFactory here comes from the followers paging package. OtherProfileViewModel_Factory uses
   * the PagerFactory from the post package, which is a different type, so the two factories cannot
   * share this provider.
   */
  private final Provider<PagerFactory> followersPagerFactoryProvider;

  private final Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider;

  private final Provider<ChangeFollowStateUseCase> changeFollowStateUseCaseProvider;

  private final Provider<RemoveFollowerUseCase> removeFollowerUseCaseProvider;

  private final Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider;

  private final Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider;

  /**
   * This field is typed OtherProfileSessionService despite its name. It is the same service type
   * that OtherProfileViewModel_Factory supplies to its own view model.
   */
  private final Provider<OtherProfileSessionService> profileSessionServiceProvider;

  private final Provider<GetIsFollowedByUserUseCase> getIsFollowedByUserUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<WindowInsetsService> windowInsetsServiceProvider;

  /**
   * Only stores the ten providers and calls none of them, so building the factory creates no
   * dependency. Nothing is read until get() runs.
   */
  public FollowersViewModel_Factory(Provider<PagerFactory> followersPagerFactoryProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<ChangeFollowStateUseCase> changeFollowStateUseCaseProvider,
      Provider<RemoveFollowerUseCase> removeFollowerUseCaseProvider,
      Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider,
      Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider,
      Provider<OtherProfileSessionService> profileSessionServiceProvider,
      Provider<GetIsFollowedByUserUseCase> getIsFollowedByUserUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> windowInsetsServiceProvider) {
    this.followersPagerFactoryProvider = followersPagerFactoryProvider;
    this.appPreferencesDatastoreServiceProvider = appPreferencesDatastoreServiceProvider;
    this.changeFollowStateUseCaseProvider = changeFollowStateUseCaseProvider;
    this.removeFollowerUseCaseProvider = removeFollowerUseCaseProvider;
    this.getFollowersCountUseCaseProvider = getFollowersCountUseCaseProvider;
    this.getFollowingsCountUseCaseProvider = getFollowingsCountUseCaseProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.getIsFollowedByUserUseCaseProvider = getIsFollowedByUserUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.windowInsetsServiceProvider = windowInsetsServiceProvider;
  }

  /**
   * Each call asks all ten providers again and builds a fresh FollowersViewModel, so the factory
   * never hands out a cached view model.
   */
  @Override
  public FollowersViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in the listed
    // order. If one of them throws, the later providers are not called and no view model is made.
    return newInstance(followersPagerFactoryProvider.get(), appPreferencesDatastoreServiceProvider.get(), changeFollowStateUseCaseProvider.get(), removeFollowerUseCaseProvider.get(), getFollowersCountUseCaseProvider.get(), getFollowingsCountUseCaseProvider.get(), profileSessionServiceProvider.get(), getIsFollowedByUserUseCaseProvider.get(), eventLoggingHelperProvider.get(), windowInsetsServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It gives callers a
   * factory built from providers without calling new directly.
   */
  public static FollowersViewModel_Factory create(
      Provider<PagerFactory> followersPagerFactoryProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<ChangeFollowStateUseCase> changeFollowStateUseCaseProvider,
      Provider<RemoveFollowerUseCase> removeFollowerUseCaseProvider,
      Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider,
      Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider,
      Provider<OtherProfileSessionService> profileSessionServiceProvider,
      Provider<GetIsFollowedByUserUseCase> getIsFollowedByUserUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> windowInsetsServiceProvider) {
    return new FollowersViewModel_Factory(followersPagerFactoryProvider, appPreferencesDatastoreServiceProvider, changeFollowStateUseCaseProvider, removeFollowerUseCaseProvider, getFollowersCountUseCaseProvider, getFollowingsCountUseCaseProvider, profileSessionServiceProvider, getIsFollowedByUserUseCaseProvider, eventLoggingHelperProvider, windowInsetsServiceProvider);
  }

  /**
   * Builds the view model from instances that are already available and bypasses the providers.
   * get() routes through this method, so both paths reach the constructor with the same arguments.
   */
  public static FollowersViewModel newInstance(PagerFactory followersPagerFactory,
      AppPreferencesDatastoreService appPreferencesDatastoreService,
      ChangeFollowStateUseCase changeFollowStateUseCase,
      RemoveFollowerUseCase removeFollowerUseCase,
      GetFollowersCountUseCase getFollowersCountUseCase,
      GetFollowingsCountUseCase getFollowingsCountUseCase,
      OtherProfileSessionService profileSessionService,
      GetIsFollowedByUserUseCase getIsFollowedByUserUseCase, EventLoggingHelper eventLoggingHelper,
      WindowInsetsService windowInsetsService) {
    // The argument order follows the FollowersViewModel constructor's parameter order. Adding,
    // removing or reordering a constructor parameter needs the matching change here, in get(), in
    // create and in this factory's constructor and fields.
    return new FollowersViewModel(followersPagerFactory, appPreferencesDatastoreService, changeFollowStateUseCase, removeFollowerUseCase, getFollowersCountUseCase, getFollowingsCountUseCase, profileSessionService, getIsFollowedByUserUseCase, eventLoggingHelper, windowInsetsService);
  }
}
