/*
 * Builds ResultViewModel instances from thirteen providers held by the factory. The constructor
 * only stores the providers. get asks every one of them for its object, in the exact order of the
 * view model's constructor parameters, and passes the results through newInstance, the one place
 * that calls that constructor. create is a static way to get a new factory, and newInstance can be
 * called directly when the caller already holds all thirteen objects.
 */
package com.valsavo.genzart.ui.screens.main.generation.result;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostReferenceImageService;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase;
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase;
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase;
import com.valsavo.genzart.usecase.send.ShareDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  /**
   * This provider shares its type with dataStoreProvider. The two are kept apart because they feed
   * different constructor positions, second and ninth, and swapping them would still compile.
   */
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ShareDataUseCase> shareDataUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  /**
   * Second provider of AppPreferencesDatastoreService. Its object becomes the ninth constructor
   * argument, named dataStore in newInstance.
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider;

  private final Provider<CoinsPayUseCase> coinsPayUseCaseProvider;

  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  /**
   * Only assigns fields. No provider is queried here, so building the factory builds none of its
   * dependencies.
   */
  public ResultViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ShareDataUseCase> shareDataUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.datastoreProvider = datastoreProvider;
    this.shareDataUseCaseProvider = shareDataUseCaseProvider;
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
  }

  @Override
  public ResultViewModel get() {
    // Each call queries all thirteen providers before the view model exists. If any provider
    // throws, no view model is created and the exception goes to the caller.
    return newInstance(insetsServiceProvider.get(), datastoreProvider.get(), shareDataUseCaseProvider.get(), postSessionServiceProvider.get(), profileSessionServiceProvider.get(), rateAppServiceProvider.get(), downloadPostImageUseCaseProvider.get(), imageFilterDaoProvider.get(), dataStoreProvider.get(), postMapperProvider.get(), upscalePostImageUseCaseProvider.get(), coinsPayUseCaseProvider.get(), referenceImageServiceProvider.get());
  }

  /**
   * Static entry that mirrors the constructor. The argument order matches the fields, with the two
   * AppPreferencesDatastoreService providers again in positions two and nine.
   */
  public static ResultViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ShareDataUseCase> shareDataUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<UpscalePostImageUseCase> upscalePostImageUseCaseProvider,
      Provider<CoinsPayUseCase> coinsPayUseCaseProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider) {
    return new ResultViewModel_Factory(insetsServiceProvider, datastoreProvider, shareDataUseCaseProvider, postSessionServiceProvider, profileSessionServiceProvider, rateAppServiceProvider, downloadPostImageUseCaseProvider, imageFilterDaoProvider, dataStoreProvider, postMapperProvider, upscalePostImageUseCaseProvider, coinsPayUseCaseProvider, referenceImageServiceProvider);
  }

  /**
   * Takes ready objects instead of providers, so a view model can be built without a factory. Its
   * parameter list matches the ResultViewModel constructor one to one. When that constructor
   * changes, this method, get, create and the constructor above must all change together.
   */
  public static ResultViewModel newInstance(WindowInsetsService insetsService,
      AppPreferencesDatastoreService datastore, ShareDataUseCase shareDataUseCase,
      PostSessionService postSessionService, ProfileSessionService profileSessionService,
      RateAppService rateAppService, DownloadPostImageUseCase downloadPostImageUseCase,
      ImageFilterDao imageFilterDao, AppPreferencesDatastoreService dataStore, PostMapper postMapper,
      UpscalePostImageUseCase upscalePostImageUseCase, CoinsPayUseCase coinsPayUseCase,
      PostReferenceImageService referenceImageService) {
    // datastore and dataStore are both AppPreferencesDatastoreService, so only their position
    // keeps them apart. With the current wiring, the object from datastoreProvider lands second
    // and the object from dataStoreProvider lands ninth.
    return new ResultViewModel(insetsService, datastore, shareDataUseCase, postSessionService, profileSessionService, rateAppService, downloadPostImageUseCase, imageFilterDao, dataStore, postMapper, upscalePostImageUseCase, coinsPayUseCase, referenceImageService);
  }
}
