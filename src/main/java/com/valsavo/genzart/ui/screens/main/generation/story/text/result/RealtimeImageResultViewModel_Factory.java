/*
 * Builds RealtimeImageResultViewModel instances for Dagger from fourteen providers: image loading,
 * story session state, window insets, preferences, audio playback, video fetching, downloading,
 * sharing, flagging and event logging. The constructor and create only store the providers. Each
 * get call resolves all fourteen, left to right, and hands the values to newInstance, which calls
 * the view model constructor. The same parameter order runs through the fields, constructor,
 * create, get and newInstance, so adding or removing a dependency means editing all five together.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result;

import coil.ImageLoader;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.audio.PlayerService;
import com.valsavo.genzart.service.post.StorySessionService;
import com.valsavo.genzart.service.video.VideoDownloadingService;
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase;
import com.valsavo.genzart.usecase.post.FlagPostUseCase;
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase;
import com.valsavo.genzart.usecase.send.ShareImageUseCase;
import com.valsavo.genzart.usecase.send.ShareVideoOnInstagramUseCase;
import com.valsavo.genzart.usecase.send.ShareVideoUseCase;
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealtimeImageResultViewModel_Factory implements Factory<RealtimeImageResultViewModel> {
  /**
   * There is one provider for each view model constructor argument, listed in the same order as
   * the newInstance parameters.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Despite its name, this field supplies StorySessionService, not PostSessionService. The name
   * mirrors newInstance's postSessionService parameter, so the view model receives a story session
   * under that name.
   */
  private final Provider<StorySessionService> postSessionServiceProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider;

  private final Provider<ShareVideoUseCase> shareVideoUseCaseProvider;

  private final Provider<VideoDownloadingService> videoDownloadingServiceProvider;

  private final Provider<ShareImageUseCase> shareImageUseCaseProvider;

  private final Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider;

  private final Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider;

  private final Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider;

  private final Provider<FlagPostUseCase> flagPostUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * The parameter order here sets the field order and must agree with create, which takes the same
   * fourteen providers in the same sequence.
   */
  public RealtimeImageResultViewModel_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<StorySessionService> postSessionServiceProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider,
      Provider<ShareVideoUseCase> shareVideoUseCaseProvider,
      Provider<VideoDownloadingService> videoDownloadingServiceProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider,
      Provider<FlagPostUseCase> flagPostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    // The constructor only stores references and does not call or null-check any provider, so a
    // null provider fails only when get reaches it.
    this.imageLoaderProvider = imageLoaderProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.getStoryVideoUseCaseProvider = getStoryVideoUseCaseProvider;
    this.shareVideoUseCaseProvider = shareVideoUseCaseProvider;
    this.videoDownloadingServiceProvider = videoDownloadingServiceProvider;
    this.shareImageUseCaseProvider = shareImageUseCaseProvider;
    this.downloadPostImageUseCaseProvider = downloadPostImageUseCaseProvider;
    this.downloadVideoUseCaseProvider = downloadVideoUseCaseProvider;
    this.shareVideoOnInstagramUseCaseProvider = shareVideoOnInstagramUseCaseProvider;
    this.flagPostUseCaseProvider = flagPostUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  /**
   * Each call builds a new view model, and the factory keeps no reference to what it returns, so
   * any reuse of the view model is up to the caller.
   */
  @Override
  public RealtimeImageResultViewModel get() {
    // Java evaluates these arguments left to right, so the providers run in field order, and if
    // one throws, the later ones are not called and no view model is made. All fourteen types
    // differ, so a misordered argument fails to compile instead of silently miswiring a
    // dependency.
    return newInstance(imageLoaderProvider.get(), postSessionServiceProvider.get(), insetsServiceProvider.get(), dataStoreProvider.get(), playerServiceProvider.get(), getStoryVideoUseCaseProvider.get(), shareVideoUseCaseProvider.get(), videoDownloadingServiceProvider.get(), shareImageUseCaseProvider.get(), downloadPostImageUseCaseProvider.get(), downloadVideoUseCaseProvider.get(), shareVideoOnInstagramUseCaseProvider.get(), flagPostUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * This works the same as the constructor, with no caching: two create calls yield two separate
   * factories that share the same providers.
   */
  public static RealtimeImageResultViewModel_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<StorySessionService> postSessionServiceProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<GetStoryVideoUseCase> getStoryVideoUseCaseProvider,
      Provider<ShareVideoUseCase> shareVideoUseCaseProvider,
      Provider<VideoDownloadingService> videoDownloadingServiceProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<ShareVideoOnInstagramUseCase> shareVideoOnInstagramUseCaseProvider,
      Provider<FlagPostUseCase> flagPostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new RealtimeImageResultViewModel_Factory(imageLoaderProvider, postSessionServiceProvider, insetsServiceProvider, dataStoreProvider, playerServiceProvider, getStoryVideoUseCaseProvider, shareVideoUseCaseProvider, videoDownloadingServiceProvider, shareImageUseCaseProvider, downloadPostImageUseCaseProvider, downloadVideoUseCaseProvider, shareVideoOnInstagramUseCaseProvider, flagPostUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * Skips the providers and calls the constructor directly, so callers already holding all
   * fourteen dependencies can build the view model themselves; get is this call plus fourteen
   * lookups.
   */
  public static RealtimeImageResultViewModel newInstance(ImageLoader imageLoader,
      StorySessionService postSessionService, WindowInsetsService insetsService,
      AppPreferencesDatastoreService dataStore, PlayerService playerService,
      GetStoryVideoUseCase getStoryVideoUseCase, ShareVideoUseCase shareVideoUseCase,
      VideoDownloadingService videoDownloadingService, ShareImageUseCase shareImageUseCase,
      DownloadPostImageUseCase downloadPostImageUseCase, DownloadVideoUseCase downloadVideoUseCase,
      ShareVideoOnInstagramUseCase shareVideoOnInstagramUseCase, FlagPostUseCase flagPostUseCase,
      EventLoggingHelper eventLoggingHelper) {
    return new RealtimeImageResultViewModel(imageLoader, postSessionService, insetsService, dataStore, playerService, getStoryVideoUseCase, shareVideoUseCase, videoDownloadingService, shareImageUseCase, downloadPostImageUseCase, downloadVideoUseCase, shareVideoOnInstagramUseCase, flagPostUseCase, eventLoggingHelper);
  }
}
