/*
 * Builds AvatarDetailsViewModel instances for Dagger from eleven Provider fields, one for each
 * constructor dependency. The constructor and create only store the providers. Each get() asks all
 * eleven for values and passes them to newInstance, which calls the AvatarDetailsViewModel
 * constructor in matching order. The order differs from the post details factory: the insets
 * service comes first and the preferences datastore last. Any change to the view model's
 * constructor must be mirrored in the fields, both constructors, create and newInstance.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase;
import com.valsavo.genzart.usecase.avatar.GetAvatarUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase;
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase;
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase;
import com.valsavo.genzart.usecase.post.RemoveAvatarUseCase;
import com.valsavo.genzart.usecase.post.ShowAvatarUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Serves as a Provider of AvatarDetailsViewModel; it keeps no state beyond the provider references
 * and returns a fresh view model on each request.
 */
public final class AvatarDetailsViewModel_Factory implements Factory<AvatarDetailsViewModel> {
  /**
   * Providers are held rather than instances, so nothing is resolved until a view model is
   * actually requested.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider;

  private final Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider;

  private final Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider;

  private final Provider<ShowAvatarUseCase> showAvatarUseCaseProvider;

  private final Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider;

  private final Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider;

  private final Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider;

  private final Provider<GetAvatarUseCase> getAvatarUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  /**
   * Stores the providers as given, with no checks; a null provider only surfaces as a
   * NullPointerException when get() runs.
   */
  public AvatarDetailsViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider,
      Provider<ShowAvatarUseCase> showAvatarUseCaseProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider,
      Provider<GetAvatarUseCase> getAvatarUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.shareAvatarOnInstagramUseCaseProvider = shareAvatarOnInstagramUseCaseProvider;
    this.downloadAvatarUseCaseProvider = downloadAvatarUseCaseProvider;
    this.shareAvatarUseCaseProvider = shareAvatarUseCaseProvider;
    this.showAvatarUseCaseProvider = showAvatarUseCaseProvider;
    this.likeAvatarUseCaseProvider = likeAvatarUseCaseProvider;
    this.removeAvatarUseCaseProvider = removeAvatarUseCaseProvider;
    this.flagAvatarUseCaseProvider = flagAvatarUseCaseProvider;
    this.getAvatarUseCaseProvider = getAvatarUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.datastoreProvider = datastoreProvider;
  }

  /**
   * Each call builds a separate AvatarDetailsViewModel; dependencies are shared between calls only
   * if the providers themselves return shared objects.
   */
  @Override
  public AvatarDetailsViewModel get() {
    // Arguments are evaluated left to right. If the FlagAvatarUseCase provider, the eighth,
    // throws, the get-avatar, event logging and datastore providers are never called and no view
    // model is produced.
    return newInstance(insetsServiceProvider.get(), shareAvatarOnInstagramUseCaseProvider.get(), downloadAvatarUseCaseProvider.get(), shareAvatarUseCaseProvider.get(), showAvatarUseCaseProvider.get(), likeAvatarUseCaseProvider.get(), removeAvatarUseCaseProvider.get(), flagAvatarUseCaseProvider.get(), getAvatarUseCaseProvider.get(), eventLoggingHelperProvider.get(), datastoreProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory object on every call, without
   * caching.
   */
  public static AvatarDetailsViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider,
      Provider<ShowAvatarUseCase> showAvatarUseCaseProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider,
      Provider<GetAvatarUseCase> getAvatarUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new AvatarDetailsViewModel_Factory(insetsServiceProvider, shareAvatarOnInstagramUseCaseProvider, downloadAvatarUseCaseProvider, shareAvatarUseCaseProvider, showAvatarUseCaseProvider, likeAvatarUseCaseProvider, removeAvatarUseCaseProvider, flagAvatarUseCaseProvider, getAvatarUseCaseProvider, eventLoggingHelperProvider, datastoreProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies; get() uses it too, so the
   * argument order is fixed in one place.
   */
  public static AvatarDetailsViewModel newInstance(WindowInsetsService insetsService,
      ShareAvatarOnInstagramUseCase shareAvatarOnInstagramUseCase,
      DownloadAvatarUseCase downloadAvatarUseCase, ShareAvatarUseCase shareAvatarUseCase,
      ShowAvatarUseCase showAvatarUseCase, LikeAvatarUseCase likeAvatarUseCase,
      RemoveAvatarUseCase removeAvatarUseCase, FlagAvatarUseCase flagAvatarUseCase,
      GetAvatarUseCase getAvatarUseCase, EventLoggingHelper eventLoggingHelper,
      AppPreferencesDatastoreService datastore) {
    // Positions must match the AvatarDetailsViewModel constructor. All eleven types are distinct,
    // so a reordered constructor makes this line fail to compile rather than pass the wrong
    // service.
    return new AvatarDetailsViewModel(insetsService, shareAvatarOnInstagramUseCase, downloadAvatarUseCase, shareAvatarUseCase, showAvatarUseCase, likeAvatarUseCase, removeAvatarUseCase, flagAvatarUseCase, getAvatarUseCase, eventLoggingHelper, datastore);
  }
}
