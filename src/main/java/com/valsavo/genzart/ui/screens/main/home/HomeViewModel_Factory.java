/*
 * Builds HomeViewModel instances for the Dagger graph by holding one javax.inject.Provider per
 * constructor dependency. The static create wraps a set of providers in a new factory, and get
 * asks every provider for a value and passes the results to newInstance, which calls the
 * HomeViewModel constructor directly. Because get calls Provider.get() afresh on each call,
 * whether a dependency is shared between view models or new for each one is decided by how that
 * provider is scoped, not by this class. newInstance can also be called with objects already in
 * hand, skipping the providers entirely.
 */
package com.valsavo.genzart.ui.screens.main.home;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.audio.PlayerService;
import com.valsavo.genzart.service.post.PostService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.service.video.VideoDownloadingService;
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase;
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase;
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase;
import com.valsavo.genzart.usecase.post.FlagPostUseCase;
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase;
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase;
import com.valsavo.genzart.usecase.post.LikePostUseCase;
import com.valsavo.genzart.usecase.post.RemoveAvatarUseCase;
import com.valsavo.genzart.usecase.post.RemovePostUseCase;
import com.valsavo.genzart.usecase.post.ShowAvatarUseCase;
import com.valsavo.genzart.usecase.post.ShowPostUseCase;
import com.valsavo.genzart.usecase.post.ViewPostUseCase;
import com.valsavo.genzart.usecase.send.ShareImageUseCase;
import com.valsavo.genzart.usecase.send.ShareVideoOnInstagramUseCase;
import com.valsavo.genzart.usecase.send.ShareVideoUseCase;
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * One provider per HomeViewModel constructor argument, kept unresolved so that nothing is
   * created until get runs. The fields are declared in the same order as the arguments passed in
   * get and newInstance, which makes it easy to check a change against the constructor.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<ShareImageUseCase> shareImageUseCaseProvider;

  private final Provider<LikePostUseCase> likePostUseCaseProvider;

  private final Provider<ShowPostUseCase> showPostUseCaseProvider;

  private final Provider<RemovePostUseCase> removePostUseCaseProvider;

  /**
   * Supplies the AppPreferencesDatastoreService passed as the eighth constructor argument; its
   * name follows the newInstance parameter dataStore, not the type name.
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider;

  private final Provider<ViewPostUseCase> viewPostUseCaseProvider;

  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<VideoDownloadingService> videoDownloadingServiceProvider;

  private final Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider;

  private final Provider<ShareVideoUseCase> shareVideoUseCaseProvider;

  private final Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider;

  private final Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider;

  private final Provider<FlagPostUseCase> flagPostUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider;

  private final Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider;

  private final Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider;

  private final Provider<ShowAvatarUseCase> showAvatarUseCaseProvider;

  private final Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider;

  private final Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider;

  private final Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves nothing. A
   * provider that would fail only fails later, when get runs.
   */
  public HomeViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostService> postServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<ShowPostUseCase> showPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ViewPostUseCase> viewPostUseCaseProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<VideoDownloadingService> videoDownloadingServiceProvider,
      Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider,
      Provider<ShareVideoUseCase> shareVideoUseCaseProvider,
      Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<FlagPostUseCase> flagPostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider,
      Provider<ShowAvatarUseCase> showAvatarUseCaseProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider) {
    // Every provider type here is distinct, so the compiler rejects any assignment of a provider
    // to the wrong field.
    this.insetsServiceProvider = insetsServiceProvider;
    this.postServiceProvider = postServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.shareImageUseCaseProvider = shareImageUseCaseProvider;
    this.likePostUseCaseProvider = likePostUseCaseProvider;
    this.showPostUseCaseProvider = showPostUseCaseProvider;
    this.removePostUseCaseProvider = removePostUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.downloadPostImageUseCaseProvider = downloadPostImageUseCaseProvider;
    this.viewPostUseCaseProvider = viewPostUseCaseProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.videoDownloadingServiceProvider = videoDownloadingServiceProvider;
    this.getStoryVideoUseCaseProvider = getStoryVideoUseCaseProvider;
    this.shareVideoUseCaseProvider = shareVideoUseCaseProvider;
    this.shareVideoOnInstagramUseCaseProvider = shareVideoOnInstagramUseCaseProvider;
    this.downloadVideoUseCaseProvider = downloadVideoUseCaseProvider;
    this.flagPostUseCaseProvider = flagPostUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.likeAvatarUseCaseProvider = likeAvatarUseCaseProvider;
    this.removeAvatarUseCaseProvider = removeAvatarUseCaseProvider;
    this.flagAvatarUseCaseProvider = flagAvatarUseCaseProvider;
    this.showAvatarUseCaseProvider = showAvatarUseCaseProvider;
    this.shareAvatarOnInstagramUseCaseProvider = shareAvatarOnInstagramUseCaseProvider;
    this.downloadAvatarUseCaseProvider = downloadAvatarUseCaseProvider;
    this.shareAvatarUseCaseProvider = shareAvatarUseCaseProvider;
  }

  /**
   * Resolves all twenty-five providers and hands the results to newInstance, so each call yields a
   * separate HomeViewModel. Java evaluates the arguments left to right, so insetsServiceProvider
   * is asked first and shareAvatarUseCaseProvider last. An exception from any provider aborts the
   * call before the view model is constructed, and providers already resolved by then are not
   * undone.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(insetsServiceProvider.get(), postServiceProvider.get(), profileSessionServiceProvider.get(), shareImageUseCaseProvider.get(), likePostUseCaseProvider.get(), showPostUseCaseProvider.get(), removePostUseCaseProvider.get(), dataStoreProvider.get(), downloadPostImageUseCaseProvider.get(), viewPostUseCaseProvider.get(), playerServiceProvider.get(), videoDownloadingServiceProvider.get(), getStoryVideoUseCaseProvider.get(), shareVideoUseCaseProvider.get(), shareVideoOnInstagramUseCaseProvider.get(), downloadVideoUseCaseProvider.get(), flagPostUseCaseProvider.get(), eventLoggingHelperProvider.get(), likeAvatarUseCaseProvider.get(), removeAvatarUseCaseProvider.get(), flagAvatarUseCaseProvider.get(), showAvatarUseCaseProvider.get(), shareAvatarOnInstagramUseCaseProvider.get(), downloadAvatarUseCaseProvider.get(), shareAvatarUseCaseProvider.get());
  }

  /**
   * Static entry point the graph uses in place of the constructor; it only forwards the providers
   * in the same order. Adding or removing a HomeViewModel dependency therefore means changing this
   * parameter list, the constructor, the fields, get and newInstance together, keeping the same
   * position in each.
   */
  public static HomeViewModel_Factory create(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostService> postServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<ShowPostUseCase> showPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ViewPostUseCase> viewPostUseCaseProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<VideoDownloadingService> videoDownloadingServiceProvider,
      Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider,
      Provider<ShareVideoUseCase> shareVideoUseCaseProvider,
      Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<FlagPostUseCase> flagPostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider,
      Provider<ShowAvatarUseCase> showAvatarUseCaseProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider) {
    // Passes the providers straight through without checking them, so a null provider is stored as
    // is and causes a NullPointerException only when get calls it.
    return new HomeViewModel_Factory(insetsServiceProvider, postServiceProvider, profileSessionServiceProvider, shareImageUseCaseProvider, likePostUseCaseProvider, showPostUseCaseProvider, removePostUseCaseProvider, dataStoreProvider, downloadPostImageUseCaseProvider, viewPostUseCaseProvider, playerServiceProvider, videoDownloadingServiceProvider, getStoryVideoUseCaseProvider, shareVideoUseCaseProvider, shareVideoOnInstagramUseCaseProvider, downloadVideoUseCaseProvider, flagPostUseCaseProvider, eventLoggingHelperProvider, likeAvatarUseCaseProvider, removeAvatarUseCaseProvider, flagAvatarUseCaseProvider, showAvatarUseCaseProvider, shareAvatarOnInstagramUseCaseProvider, downloadAvatarUseCaseProvider, shareAvatarUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the HomeViewModel constructor with them
   * in the same order, with no providers involved. Every parameter has a distinct type, so an
   * argument placed in the wrong position fails to compile rather than silently wiring the wrong
   * service.
   */
  public static HomeViewModel newInstance(WindowInsetsService insetsService,
      PostService postService, ProfileSessionService profileSessionService,
      ShareImageUseCase shareImageUseCase, LikePostUseCase likePostUseCase,
      ShowPostUseCase showPostUseCase, RemovePostUseCase removePostUseCase,
      AppPreferencesDatastoreService dataStore, DownloadPostImageUseCase downloadPostImageUseCase,
      ViewPostUseCase viewPostUseCase, PlayerService playerService,
      VideoDownloadingService videoDownloadingService, GetStoryVideoUseCase getStoryVideoUseCase,
      ShareVideoUseCase shareVideoUseCase,
      ShareVideoOnInstagramUseCase shareVideoOnInstagramUseCase,
      DownloadVideoUseCase downloadVideoUseCase, FlagPostUseCase flagPostUseCase,
      EventLoggingHelper eventLoggingHelper, LikeAvatarUseCase likeAvatarUseCase,
      RemoveAvatarUseCase removeAvatarUseCase, FlagAvatarUseCase flagAvatarUseCase,
      ShowAvatarUseCase showAvatarUseCase,
      ShareAvatarOnInstagramUseCase shareAvatarOnInstagramUseCase,
      DownloadAvatarUseCase downloadAvatarUseCase, ShareAvatarUseCase shareAvatarUseCase) {
    // Adds no caching, so two calls with the same arguments produce two separate view models that
    // share only the objects passed in.
    return new HomeViewModel(insetsService, postService, profileSessionService, shareImageUseCase, likePostUseCase, showPostUseCase, removePostUseCase, dataStore, downloadPostImageUseCase, viewPostUseCase, playerService, videoDownloadingService, getStoryVideoUseCase, shareVideoUseCase, shareVideoOnInstagramUseCase, downloadVideoUseCase, flagPostUseCase, eventLoggingHelper, likeAvatarUseCase, removeAvatarUseCase, flagAvatarUseCase, showAvatarUseCase, shareAvatarOnInstagramUseCase, downloadAvatarUseCase, shareAvatarUseCase);
  }
}
