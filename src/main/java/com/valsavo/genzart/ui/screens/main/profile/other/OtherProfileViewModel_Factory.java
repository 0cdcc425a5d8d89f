/*
 * Builds OtherProfileViewModel instances for Dagger from twelve Provider handles, one for each
 * constructor dependency. The constructor or create only stores the providers. Each get() pulls
 * one instance from every provider and passes them to newInstance, which calls the
 * OtherProfileViewModel constructor. Eight of the dependency types also feed
 * FollowersViewModel_Factory: the insets, session, preferences and logging services and the
 * follow-state, followed-by and both count use cases. The post pager, the post mapper and the two
 * flag use cases are used only here.
 */
package com.valsavo.genzart.ui.screens.main.profile.other;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.paging.post.PagerFactory;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.OtherProfileSessionService;
import com.valsavo.genzart.usecase.followers.ChangeFollowStateUseCase;
import com.valsavo.genzart.usecase.followers.GetFollowersCountUseCase;
import com.valsavo.genzart.usecase.followers.GetFollowingsCountUseCase;
import com.valsavo.genzart.usecase.followers.GetIsFollowedByUserUseCase;
import com.valsavo.genzart.usecase.profile.CheckProfileIsFlaggedByUserUseCase;
import com.valsavo.genzart.usecase.profile.FlagProfileUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherProfileViewModel_Factory implements Factory<OtherProfileViewModel> {
  /**
   * The window-insets provider comes first here, while in FollowersViewModel_Factory it comes
   * last. Each factory follows its own view model's constructor order, not a shared one.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<OtherProfileSessionService> otherProfileSessionServiceProvider;

  /**
   * PagerFactory comes from the post paging package, not the followers one. Importing the wrong
   * one changes which type this factory asks Dagger for.
   */
  private final Provider<PagerFactory> pagerFactoryProvider;

  /**
   * Supplies the PostMapper that the view model receives next to the post pager factory.
   */
  private final Provider<PostMapper> postMapperProvider;

  private final Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider;

  /**
   * The two flag-related use cases are held apart, one here and one at the end of the field list,
   * because their places match the constructor's parameter positions.
   */
  private final Provider<FlagProfileUseCase> flagProfileUseCaseProvider;

  private final Provider<ChangeFollowStateUseCase> changeFollowStateUseCaseProvider;

  private final Provider<GetIsFollowedByUserUseCase> getIsFollowedByUserUseCaseProvider;

  private final Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider;

  private final Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<CheckProfileIsFlaggedByUserUseCase> checkProfileIsFlaggedByUserUseCaseProvider;

  /**
   * Only stores the twelve providers and calls none of them, so building the factory creates no
   * dependency and triggers no work until get() is called.
   */
  public OtherProfileViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<OtherProfileSessionService> otherProfileSessionServiceProvider,
      Provider<PagerFactory> pagerFactoryProvider, Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<FlagProfileUseCase> flagProfileUseCaseProvider,
      Provider<ChangeFollowStateUseCase> changeFollowStateUseCaseProvider,
      Provider<GetIsFollowedByUserUseCase> getIsFollowedByUserUseCaseProvider,
      Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider,
      Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<CheckProfileIsFlaggedByUserUseCase> checkProfileIsFlaggedByUserUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.otherProfileSessionServiceProvider = otherProfileSessionServiceProvider;
    this.pagerFactoryProvider = pagerFactoryProvider;
    this.postMapperProvider = postMapperProvider;
    this.appPreferencesDatastoreServiceProvider = appPreferencesDatastoreServiceProvider;
    this.flagProfileUseCaseProvider = flagProfileUseCaseProvider;
    this.changeFollowStateUseCaseProvider = changeFollowStateUseCaseProvider;
    this.getIsFollowedByUserUseCaseProvider = getIsFollowedByUserUseCaseProvider;
    this.getFollowingsCountUseCaseProvider = getFollowingsCountUseCaseProvider;
    this.getFollowersCountUseCaseProvider = getFollowersCountUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.checkProfileIsFlaggedByUserUseCaseProvider = checkProfileIsFlaggedByUserUseCaseProvider;
  }

  /**
   * Each call asks all twelve providers again and returns a new OtherProfileViewModel. The factory
   * keeps no view model between calls.
   */
  @Override
  public OtherProfileViewModel get() {
    // The providers are called left to right in parameter order. An exception from one of them
    // stops the later calls, and no view model is built.
    return newInstance(insetsServiceProvider.get(), otherProfileSessionServiceProvider.get(), pagerFactoryProvider.get(), postMapperProvider.get(), appPreferencesDatastoreServiceProvider.get(), flagProfileUseCaseProvider.get(), changeFollowStateUseCaseProvider.get(), getIsFollowedByUserUseCaseProvider.get(), getFollowingsCountUseCaseProvider.get(), getFollowersCountUseCaseProvider.get(), eventLoggingHelperProvider.get(), checkProfileIsFlaggedByUserUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same twelve providers in the same order
   * and returns a new factory wrapping them.
   */
  public static OtherProfileViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<OtherProfileSessionService> otherProfileSessionServiceProvider,
      Provider<PagerFactory> pagerFactoryProvider, Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider,
      Provider<FlagProfileUseCase> flagProfileUseCaseProvider,
      Provider<ChangeFollowStateUseCase> changeFollowStateUseCaseProvider,
      Provider<GetIsFollowedByUserUseCase> getIsFollowedByUserUseCaseProvider,
      Provider<GetFollowingsCountUseCase> getFollowingsCountUseCaseProvider,
      Provider<GetFollowersCountUseCase> getFollowersCountUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<CheckProfileIsFlaggedByUserUseCase> checkProfileIsFlaggedByUserUseCaseProvider) {
    return new OtherProfileViewModel_Factory(insetsServiceProvider, otherProfileSessionServiceProvider, pagerFactoryProvider, postMapperProvider, appPreferencesDatastoreServiceProvider, flagProfileUseCaseProvider, changeFollowStateUseCaseProvider, getIsFollowedByUserUseCaseProvider, getFollowingsCountUseCaseProvider, getFollowersCountUseCaseProvider, eventLoggingHelperProvider, checkProfileIsFlaggedByUserUseCaseProvider);
  }

  /**
   * Builds the view model from instances that are already available, bypassing the providers.
   * get() delegates here, so there is a single place that calls the OtherProfileViewModel
   * constructor.
   */
  public static OtherProfileViewModel newInstance(WindowInsetsService insetsService,
      OtherProfileSessionService otherProfileSessionService, PagerFactory pagerFactory,
      PostMapper postMapper, AppPreferencesDatastoreService appPreferencesDatastoreService,
      FlagProfileUseCase flagProfileUseCase, ChangeFollowStateUseCase changeFollowStateUseCase,
      GetIsFollowedByUserUseCase getIsFollowedByUserUseCase,
      GetFollowingsCountUseCase getFollowingsCountUseCase,
      GetFollowersCountUseCase getFollowersCountUseCase, EventLoggingHelper eventLoggingHelper,
      CheckProfileIsFlaggedByUserUseCase checkProfileIsFlaggedByUserUseCase) {
    // The argument order mirrors the OtherProfileViewModel constructor. Any change to that
    // constructor's parameters has to be repeated here, in get(), in create and in this factory's
    // constructor and fields.
    return new OtherProfileViewModel(insetsService, otherProfileSessionService, pagerFactory, postMapper, appPreferencesDatastoreService, flagProfileUseCase, changeFollowStateUseCase, getIsFollowedByUserUseCase, getFollowingsCountUseCase, getFollowersCountUseCase, eventLoggingHelper, checkProfileIsFlaggedByUserUseCase);
  }
}
