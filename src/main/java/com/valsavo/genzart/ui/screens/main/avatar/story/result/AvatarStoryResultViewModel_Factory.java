/*
 * Supplies AvatarStoryResultViewModel instances to Dagger from twelve dependency providers, which
 * are held until creation time. The constructor or create captures the providers. get resolves
 * each one in constructor order and hands the values to newInstance, which invokes the ViewModel
 * constructor. No provider is called before get, and every get call constructs a new ViewModel.
 * Whether dependencies are shared between ViewModels depends on how each provider is bound, not on
 * this class.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.audio.PlayerService;
import com.valsavo.genzart.service.avatar.AvatarSessionService;
import com.valsavo.genzart.service.post.PostService;
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase;
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Acting as a Factory lets the graph treat this object as a Provider of the ViewModel.
 */
public final class AvatarStoryResultViewModel_Factory implements Factory<AvatarStoryResultViewModel> {
  /**
   * Each field maps one for one to a ViewModel constructor parameter, so any change to that
   * constructor must be repeated here, in the constructor and create, and in get and newInstance.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider;

  private final Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider;

  private final Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider;

  private final Provider<AvatarSessionService> avatarSessionServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * The only dependency taken from the room dao package; like the others, it is fetched only when
   * get runs.
   */
  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider;

  /**
   * Only keeps the providers; no dependency is created while the factory itself is built.
   */
  public AvatarStoryResultViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostMapper> postMapperProvider,
      Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.downloadAvatarUseCaseProvider = downloadAvatarUseCaseProvider;
    this.shareAvatarOnInstagramUseCaseProvider = shareAvatarOnInstagramUseCaseProvider;
    this.shareAvatarUseCaseProvider = shareAvatarUseCaseProvider;
    this.avatarSessionServiceProvider = avatarSessionServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.postMapperProvider = postMapperProvider;
    this.postServiceProvider = postServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.flagAvatarUseCaseProvider = flagAvatarUseCaseProvider;
  }

  @Override
  public AvatarStoryResultViewModel get() {
    // Resolves all twelve providers in exactly the order newInstance declares. The types are all
    // distinct, so a misplaced argument fails to compile. If any provider throws, no ViewModel is
    // created and the exception propagates out of get.
    return newInstance(insetsServiceProvider.get(), playerServiceProvider.get(), downloadAvatarUseCaseProvider.get(), shareAvatarOnInstagramUseCaseProvider.get(), shareAvatarUseCaseProvider.get(), avatarSessionServiceProvider.get(), eventLoggingHelperProvider.get(), imageFilterDaoProvider.get(), postMapperProvider.get(), postServiceProvider.get(), dataStoreProvider.get(), flagAvatarUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor, with identical parameters and order.
   */
  public static AvatarStoryResultViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostMapper> postMapperProvider,
      Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider) {
    return new AvatarStoryResultViewModel_Factory(insetsServiceProvider, playerServiceProvider, downloadAvatarUseCaseProvider, shareAvatarOnInstagramUseCaseProvider, shareAvatarUseCaseProvider, avatarSessionServiceProvider, eventLoggingHelperProvider, imageFilterDaoProvider, postMapperProvider, postServiceProvider, dataStoreProvider, flagAvatarUseCaseProvider);
  }

  /**
   * Constructs the ViewModel from ready-made dependencies without touching any provider, so get
   * and any direct caller share one construction path.
   */
  public static AvatarStoryResultViewModel newInstance(WindowInsetsService insetsService,
      PlayerService playerService, DownloadAvatarUseCase downloadAvatarUseCase,
      ShareAvatarOnInstagramUseCase shareAvatarOnInstagramUseCase,
      ShareAvatarUseCase shareAvatarUseCase, AvatarSessionService avatarSessionService,
      EventLoggingHelper eventLoggingHelper, ImageFilterDao imageFilterDao, PostMapper postMapper,
      PostService postService, AppPreferencesDatastoreService dataStore,
      FlagAvatarUseCase flagAvatarUseCase) {
    return new AvatarStoryResultViewModel(insetsService, playerService, downloadAvatarUseCase, shareAvatarOnInstagramUseCase, shareAvatarUseCase, avatarSessionService, eventLoggingHelper, imageFilterDao, postMapper, postService, dataStore, flagAvatarUseCase);
  }
}
