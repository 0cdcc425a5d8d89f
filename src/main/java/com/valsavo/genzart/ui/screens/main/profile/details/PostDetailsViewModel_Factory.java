/*
 * Builds PostDetailsViewModel instances for Dagger from sixteen Provider fields, one for each
 * constructor dependency. The constructor and the static create method only store the providers,
 * and nothing is resolved until get() runs. Each get() call asks every provider for a value, in
 * field order, and passes the results to newInstance. newInstance calls the PostDetailsViewModel
 * constructor with the same sixteen arguments in the same positions. Callers that already hold
 * ready-made dependencies can call newInstance directly, without any providers.
 */
package com.valsavo.genzart.ui.screens.main.profile.details;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.audio.PlayerService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.service.video.VideoDownloadingService;
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase;
import com.valsavo.genzart.usecase.post.GetPostUseCase;
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase;
import com.valsavo.genzart.usecase.post.LikePostUseCase;
import com.valsavo.genzart.usecase.post.RemovePostUseCase;
import com.valsavo.genzart.usecase.post.ShowPostUseCase;
import com.valsavo.genzart.usecase.send.ShareImageUseCase;
import com.valsavo.genzart.usecase.send.ShareVideoOnInstagramUseCase;
import com.valsavo.genzart.usecase.send.ShareVideoUseCase;
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can be used wherever a Provider of PostDetailsViewModel is
 * needed; it holds no view model itself and caches nothing between calls.
 */
public final class PostDetailsViewModel_Factory implements Factory<PostDetailsViewModel> {
  /**
   * Each field holds a Provider rather than an instance, so dependencies are fetched only when
   * get() builds a view model; the field order mirrors the PostDetailsViewModel constructor
   * parameters.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  private final Provider<ShowPostUseCase> showPostUseCaseProvider;

  private final Provider<RemovePostUseCase> removePostUseCaseProvider;

  private final Provider<LikePostUseCase> likePostUseCaseProvider;

  private final Provider<ShareImageUseCase> shareImageUseCaseProvider;

  private final Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider;

  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider;

  private final Provider<ShareVideoUseCase> shareVideoUseCaseProvider;

  private final Provider<VideoDownloadingService> videoDownloadingServiceProvider;

  private final Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider;

  private final Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * Stores the sixteen providers exactly as passed, without checks; a null provider is noticed
   * only when get() calls it and a NullPointerException is thrown.
   */
  public PostDetailsViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<ShowPostUseCase> showPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider,
      Provider<ShareVideoUseCase> shareVideoUseCaseProvider,
      Provider<VideoDownloadingService> videoDownloadingServiceProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.datastoreProvider = datastoreProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.showPostUseCaseProvider = showPostUseCaseProvider;
    this.removePostUseCaseProvider = removePostUseCaseProvider;
    this.likePostUseCaseProvider = likePostUseCaseProvider;
    this.shareImageUseCaseProvider = shareImageUseCaseProvider;
    this.downloadPostImageUseCaseProvider = downloadPostImageUseCaseProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.getStoryVideoUseCaseProvider = getStoryVideoUseCaseProvider;
    this.shareVideoUseCaseProvider = shareVideoUseCaseProvider;
    this.videoDownloadingServiceProvider = videoDownloadingServiceProvider;
    this.downloadVideoUseCaseProvider = downloadVideoUseCaseProvider;
    this.shareVideoOnInstagramUseCaseProvider = shareVideoOnInstagramUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  /**
   * Returns a new PostDetailsViewModel on every call. Whether two view models share a dependency
   * depends only on what each provider returns, which this class does not control.
   */
  @Override
  public PostDetailsViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried from the insets service
    // through to the event logging helper. If one throws, the later ones are not called and no
    // view model is built; for example, a failing GetPostUseCase provider, the fourth, leaves the
    // remaining twelve untouched.
    return newInstance(insetsServiceProvider.get(), datastoreProvider.get(), profileSessionServiceProvider.get(), getPostUseCaseProvider.get(), showPostUseCaseProvider.get(), removePostUseCaseProvider.get(), likePostUseCaseProvider.get(), shareImageUseCaseProvider.get(), downloadPostImageUseCaseProvider.get(), playerServiceProvider.get(), getStoryVideoUseCaseProvider.get(), shareVideoUseCaseProvider.get(), videoDownloadingServiceProvider.get(), downloadVideoUseCaseProvider.get(), shareVideoOnInstagramUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; it does no caching, so two
   * calls yield two separate factories over the same providers.
   */
  public static PostDetailsViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<ShowPostUseCase> showPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider,
      Provider<ShareVideoUseCase> shareVideoUseCaseProvider,
      Provider<VideoDownloadingService> videoDownloadingServiceProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new PostDetailsViewModel_Factory(insetsServiceProvider, datastoreProvider, profileSessionServiceProvider, getPostUseCaseProvider, showPostUseCaseProvider, removePostUseCaseProvider, likePostUseCaseProvider, shareImageUseCaseProvider, downloadPostImageUseCaseProvider, playerServiceProvider, getStoryVideoUseCaseProvider, shareVideoUseCaseProvider, videoDownloadingServiceProvider, downloadVideoUseCaseProvider, shareVideoOnInstagramUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * Builds a view model from already resolved dependencies, bypassing the providers; get() also
   * routes through here, so construction happens in one place.
   */
  public static PostDetailsViewModel newInstance(WindowInsetsService insetsService,
      AppPreferencesDatastoreService datastore, ProfileSessionService profileSessionService,
      GetPostUseCase getPostUseCase, ShowPostUseCase showPostUseCase,
      RemovePostUseCase removePostUseCase, LikePostUseCase likePostUseCase,
      ShareImageUseCase shareImageUseCase, DownloadPostImageUseCase downloadPostImageUseCase,
      PlayerService playerService, GetStoryVideoUseCase getStoryVideoUseCase,
      ShareVideoUseCase shareVideoUseCase, VideoDownloadingService videoDownloadingService,
      DownloadVideoUseCase downloadVideoUseCase,
      ShareVideoOnInstagramUseCase shareVideoOnInstagramUseCase,
      EventLoggingHelper eventLoggingHelper) {
    // Argument positions must match the PostDetailsViewModel constructor. Because all sixteen
    // dependency types are distinct, a reordering there stops this line from compiling instead of
    // silently swapping services.
    return new PostDetailsViewModel(insetsService, datastore, profileSessionService, getPostUseCase, showPostUseCase, removePostUseCase, likePostUseCase, shareImageUseCase, downloadPostImageUseCase, playerService, getStoryVideoUseCase, shareVideoUseCase, videoDownloadingService, downloadVideoUseCase, shareVideoOnInstagramUseCase, eventLoggingHelper);
  }
}
