/*
 * Builds FilterModifyViewModel instances for Dagger from six providers stored at construction. One
 * of them supplies Coil's ImageLoader. Each get() call resolves all six providers and passes the
 * results to newInstance, which calls the view model constructor and returns a new instance. The
 * static create method only wraps the constructor. newInstance builds the view model from
 * dependencies the caller already holds, without touching any provider.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter;

import coil.ImageLoader;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostModifyService;
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterModifyViewModel_Factory implements Factory<FilterModifyViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PostModifyService> postModifyServiceProvider;

  private final Provider<FindImageFilterUseCase> findFilterUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * The providers are only stored here and none of them is called, so no dependency is resolved
   * until get() runs.
   */
  public FilterModifyViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PostModifyService> postModifyServiceProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.postModifyServiceProvider = postModifyServiceProvider;
    this.findFilterUseCaseProvider = findFilterUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public FilterModifyViewModel get() {
    // The arguments are positional and follow the view model constructor's parameter order. Adding
    // or removing a dependency means changing the fields, this constructor, create, newInstance
    // and this call together, keeping the same order in each.
    return newInstance(insetsServiceProvider.get(), imageFilterDaoProvider.get(), imageLoaderProvider.get(), postModifyServiceProvider.get(), findFilterUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  public static FilterModifyViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PostModifyService> postModifyServiceProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new FilterModifyViewModel_Factory(insetsServiceProvider, imageFilterDaoProvider, imageLoaderProvider, postModifyServiceProvider, findFilterUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * This method uses no provider, so every argument passed in goes straight to the view model
   * constructor in the same order.
   */
  public static FilterModifyViewModel newInstance(WindowInsetsService insetsService,
      ImageFilterDao imageFilterDao, ImageLoader imageLoader, PostModifyService postModifyService,
      FindImageFilterUseCase findFilterUseCase, EventLoggingHelper eventLoggingHelper) {
    return new FilterModifyViewModel(insetsService, imageFilterDao, imageLoader, postModifyService, findFilterUseCase, eventLoggingHelper);
  }
}
