/*
 * Builds ResultViewModel instances from sixteen dependency providers. The constructor keeps the
 * providers. get resolves one value from each and forwards all sixteen to newInstance in
 * constructor order, and newInstance calls the ResultViewModel constructor. The static create
 * method is an alternative to the constructor for wiring the factory into a provider graph.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.audio.PlayerService;
import com.valsavo.genzart.service.post.PostReferenceImageService;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase;
import com.valsavo.genzart.usecase.post.FlagPostUseCase;
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase;
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase;
import com.valsavo.genzart.usecase.send.ShareImageUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences compiler warnings only and changes no behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  // Every field is a provider, so no dependency is resolved until get runs.
  private final Provider<WindowInsetsService> insetsServiceProvider;

  // Both this field and dataStoreProvider supply AppPreferencesDatastoreService. They are separate
  // fields because the view model constructor takes two parameters of that type.
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ShareImageUseCase> shareImageUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  // Second AppPreferencesDatastoreService provider, passed as the ninth argument. It shares a type
  // with datastoreProvider, so the compiler cannot catch a swap between the two. Their positions
  // must therefore be kept the same in the constructor, get, create and newInstance.
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider;

  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<FlagPostUseCase> flagPostUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  // Assigns all sixteen providers as given, without null checks; a null provider only fails, with
  // a NullPointerException, when get calls it.
  public ResultViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<FlagPostUseCase> flagPostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.datastoreProvider = datastoreProvider;
    this.shareImageUseCaseProvider = shareImageUseCaseProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.downloadPostImageUseCaseProvider = downloadPostImageUseCaseProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.postMapperProvider = postMapperProvider;
    this.upscalePostImageUseCaseProvider = upscalePostImageUseCaseProvider;
    this.coinsPayUseCaseProvider = coinsPayUseCaseProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.flagPostUseCaseProvider = flagPostUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public ResultViewModel get() {
    // Example of the order: the first argument is the insets service, the second is the datastore
    // from datastoreProvider, and the ninth is the datastore from dataStoreProvider, matching the
    // ResultViewModel constructor positions.
    return newInstance(insetsServiceProvider.get(), datastoreProvider.get(), shareImageUseCaseProvider.get(), postSessionServiceProvider.get(), profileSessionServiceProvider.get(), rateAppServiceProvider.get(), downloadPostImageUseCaseProvider.get(), imageFilterDaoProvider.get(), dataStoreProvider.get(), postMapperProvider.get(), upscalePostImageUseCaseProvider.get(), coinsPayUseCaseProvider.get(), referenceImageServiceProvider.get(), playerServiceProvider.get(), flagPostUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  // Static counterpart of the constructor, taking the same sixteen providers in the same order.
  public static ResultViewModel_Factory create(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ShareImageUseCase> shareImageUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<PlayerService> playerServiceProvider,
      Provider<FlagPostUseCase> flagPostUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new ResultViewModel_Factory(insetsServiceProvider, datastoreProvider, shareImageUseCaseProvider, postSessionServiceProvider, profileSessionServiceProvider, rateAppServiceProvider, downloadPostImageUseCaseProvider, imageFilterDaoProvider, dataStoreProvider, postMapperProvider, upscalePostImageUseCaseProvider, coinsPayUseCaseProvider, referenceImageServiceProvider, playerServiceProvider, flagPostUseCaseProvider, eventLoggingHelperProvider);
  }

  // Builds the view model directly from resolved values, for callers that already hold each
  // dependency. Both datastore parameters must be supplied, even if they are one object.
  public static ResultViewModel newInstance(WindowInsetsService insetsService,
      AppPreferencesDatastoreService datastore, ShareImageUseCase shareImageUseCase,
      PostSessionService postSessionService, ProfileSessionService profileSessionService,
      RateAppService rateAppService, DownloadPostImageUseCase downloadPostImageUseCase,
      ImageFilterDao imageFilterDao, AppPreferencesDatastoreService dataStore, PostMapper postMapper,
      UpscalePostImageUseCase upscalePostImageUseCase, CoinsPayUseCase coinsPayUseCase,
      PostReferenceImageService referenceImageService, PlayerService playerService,
      FlagPostUseCase flagPostUseCase, EventLoggingHelper eventLoggingHelper) {
    // Forwards the sixteen arguments unchanged and in order. Any change to the ResultViewModel
    // constructor signature must be copied here, in get, and in this factory's constructor and
    // create.
    return new ResultViewModel(insetsService, datastore, shareImageUseCase, postSessionService, profileSessionService, rateAppService, downloadPostImageUseCase, imageFilterDao, dataStore, postMapper, upscalePostImageUseCase, coinsPayUseCase, referenceImageService, playerService, flagPostUseCase, eventLoggingHelper);
  }
}
