/*
 * Creates ResultViewModel objects for Dagger. Eight providers are stored at construction. They
 * cover window insets, sharing, post session, app rating, image download, an image filter DAO, the
 * preferences store and the post mapper. Each get() call resolves all eight in that order and
 * passes them to newInstance(), the single place the constructor is called. create() only stores
 * providers, so no dependency is built before get().
 */
package com.valsavo.genzart.ui.screens.main.result;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.PostSessionService;
import com.valsavo.genzart.service.RateAppService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase;
import com.valsavo.genzart.usecase.send.ShareDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ShareDataUseCase> shareDataUseCaseProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<RateAppService> rateAppServiceProvider;

  private final Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider;

  /**
   * Supplies a data access object for image filters, so each ResultViewModel built here gets
   * storage access through the same provider.
   */
  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostMapper> postMapperProvider;

  public ResultViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ShareDataUseCase> shareDataUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.shareDataUseCaseProvider = shareDataUseCaseProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.downloadPostImageUseCaseProvider = downloadPostImageUseCaseProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.postMapperProvider = postMapperProvider;
  }

  /**
   * Builds a new ResultViewModel on every call. The providers are called in field order, which is
   * also the constructor's parameter order, and each value is passed straight through.
   */
  @Override
  public ResultViewModel get() {
    return newInstance(insetsServiceProvider.get(), shareDataUseCaseProvider.get(), postSessionServiceProvider.get(), rateAppServiceProvider.get(), downloadPostImageUseCaseProvider.get(), imageFilterDaoProvider.get(), dataStoreProvider.get(), postMapperProvider.get());
  }

  /**
   * Only stores the eight providers. If a binding cannot be satisfied at runtime, the error
   * appears when get() first calls that provider.
   */
  public static ResultViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ShareDataUseCase> shareDataUseCaseProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<RateAppService> rateAppServiceProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider) {
    return new ResultViewModel_Factory(insetsServiceProvider, shareDataUseCaseProvider, postSessionServiceProvider, rateAppServiceProvider, downloadPostImageUseCaseProvider, imageFilterDaoProvider, dataStoreProvider, postMapperProvider);
  }

  /**
   * The eight parameters must match the ResultViewModel constructor one-to-one and in order.
   * Several share no type, so a mismatch fails to compile, but any constructor change needs this
   * signature, get(), the fields and create() edited together.
   */
  public static ResultViewModel newInstance(WindowInsetsService insetsService,
      ShareDataUseCase shareDataUseCase, PostSessionService postSessionService,
      RateAppService rateAppService, DownloadPostImageUseCase downloadPostImageUseCase,
      ImageFilterDao imageFilterDao, AppPreferencesDatastoreService dataStore,
      PostMapper postMapper) {
    return new ResultViewModel(insetsService, shareDataUseCase, postSessionService, rateAppService, downloadPostImageUseCase, imageFilterDao, dataStore, postMapper);
  }
}
