/*
 * Builds AvatarPortraitResultViewModel instances for Dagger as a Factory that holds one
 * javax.inject.Provider for each view model constructor dependency. The constructor or the static
 * create method stores the twelve providers. Each later get() call asks every provider for a value
 * and hands the twelve results to newInstance, which calls the view model constructor. The
 * providers themselves are kept, not their values, so each get() receives whatever instances the
 * providers return at that moment. Argument order is the same in all three methods and follows the
 * view model constructor's parameter order.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.avatar.AvatarSessionService;
import com.valsavo.genzart.service.post.PostService;
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase;
import com.valsavo.genzart.usecase.avatar.PostAvatarUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase;
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase;
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarPortraitResultViewModel_Factory implements Factory<AvatarPortraitResultViewModel> {
  /**
   * There is one provider for each view model constructor parameter; the fields are final and are
   * read only by get(), so the factory holds no other state.
   */
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider;

  private final Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider;

  private final Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider;

  private final Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider;

  private final Provider<AvatarSessionService> avatarSessionServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * Supplies the AppPreferencesDatastoreService that newInstance passes on as the dataStore
   * argument.
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostAvatarUseCase> postAvatarUseCaseProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<PostMapper> postMapperProvider;

  /**
   * Only stores the twelve providers; no provider is called here, so building the factory creates
   * no dependency.
   */
  public AvatarPortraitResultViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostAvatarUseCase> postAvatarUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostService> postServiceProvider,
      Provider<PostMapper> postMapperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.downloadAvatarUseCaseProvider = downloadAvatarUseCaseProvider;
    this.flagAvatarUseCaseProvider = flagAvatarUseCaseProvider;
    this.shareAvatarOnInstagramUseCaseProvider = shareAvatarOnInstagramUseCaseProvider;
    this.shareAvatarUseCaseProvider = shareAvatarUseCaseProvider;
    this.avatarSessionServiceProvider = avatarSessionServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.postAvatarUseCaseProvider = postAvatarUseCaseProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.postMapperProvider = postMapperProvider;
  }

  /**
   * Resolves all twelve providers on each call, from left to right in constructor order, then
   * delegates to newInstance. Because the providers are asked again every time, two calls yield
   * two view models whose dependencies are shared only if a provider returns the same instance
   * both times. If any provider throws, no view model is built.
   */
  @Override
  public AvatarPortraitResultViewModel get() {
    return newInstance(insetsServiceProvider.get(), downloadAvatarUseCaseProvider.get(), flagAvatarUseCaseProvider.get(), shareAvatarOnInstagramUseCaseProvider.get(), shareAvatarUseCaseProvider.get(), avatarSessionServiceProvider.get(), eventLoggingHelperProvider.get(), dataStoreProvider.get(), postAvatarUseCaseProvider.get(), imageFilterDaoProvider.get(), postServiceProvider.get(), postMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same parameters in the same order; it
   * returns a new factory on every call.
   */
  public static AvatarPortraitResultViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<DownloadAvatarUseCase> downloadAvatarUseCaseProvider,
      Provider<FlagAvatarUseCase> flagAvatarUseCaseProvider,
      Provider<ShareAvatarOnInstagramUseCase> shareAvatarOnInstagramUseCaseProvider,
      Provider<ShareAvatarUseCase> shareAvatarUseCaseProvider,
      Provider<AvatarSessionService> avatarSessionServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostAvatarUseCase> postAvatarUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostService> postServiceProvider,
      Provider<PostMapper> postMapperProvider) {
    // Delegates to the constructor, so a factory made here behaves exactly like one made with new.
    return new AvatarPortraitResultViewModel_Factory(insetsServiceProvider, downloadAvatarUseCaseProvider, flagAvatarUseCaseProvider, shareAvatarOnInstagramUseCaseProvider, shareAvatarUseCaseProvider, avatarSessionServiceProvider, eventLoggingHelperProvider, dataStoreProvider, postAvatarUseCaseProvider, imageFilterDaoProvider, postServiceProvider, postMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them unchanged, in the same order, to
   * the view model constructor, so a view model can be built without any providers.
   */
  public static AvatarPortraitResultViewModel newInstance(WindowInsetsService insetsService,
      DownloadAvatarUseCase downloadAvatarUseCase, FlagAvatarUseCase flagAvatarUseCase,
      ShareAvatarOnInstagramUseCase shareAvatarOnInstagramUseCase,
      ShareAvatarUseCase shareAvatarUseCase, AvatarSessionService avatarSessionService,
      EventLoggingHelper eventLoggingHelper, AppPreferencesDatastoreService dataStore,
      PostAvatarUseCase postAvatarUseCase, ImageFilterDao imageFilterDao,
      PostService postService, PostMapper postMapper) {
    return new AvatarPortraitResultViewModel(insetsService, downloadAvatarUseCase, flagAvatarUseCase, shareAvatarOnInstagramUseCase, shareAvatarUseCase, avatarSessionService, eventLoggingHelper, dataStore, postAvatarUseCase, imageFilterDao, postService, postMapper);
  }
}
