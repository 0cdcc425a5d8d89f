/*
 * Builds RealtimeImageStyleSelectionViewModel instances through Dagger's Factory interface. The
 * factory holds four providers: a Coil ImageLoader, the event logging helper, the insets service
 * and the Room ImageFilterDao. Each get call resolves all four and passes them to newInstance. The
 * static create method wraps the providers in a new factory, and the providers are the only state
 * kept between calls.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style;

import coil.ImageLoader;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealtimeImageStyleSelectionViewModel_Factory implements Factory<RealtimeImageStyleSelectionViewModel> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  public RealtimeImageStyleSelectionViewModel_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
  }

  @Override
  public RealtimeImageStyleSelectionViewModel get() {
    // The resolution order here is image loader, logging helper, insets service, DAO, and it must
    // match the constructor signature. Each call yields a new view model, while whether the four
    // dependencies are shared depends on their bindings.
    return newInstance(imageLoaderProvider.get(), eventLoggingHelperProvider.get(), insetsServiceProvider.get(), imageFilterDaoProvider.get());
  }

  public static RealtimeImageStyleSelectionViewModel_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider) {
    return new RealtimeImageStyleSelectionViewModel_Factory(imageLoaderProvider, eventLoggingHelperProvider, insetsServiceProvider, imageFilterDaoProvider);
  }

  /**
   * Lets a caller that already holds the image loader, logging helper, insets service and DAO
   * construct the view model directly, without going through providers.
   */
  public static RealtimeImageStyleSelectionViewModel newInstance(ImageLoader imageLoader,
      EventLoggingHelper eventLoggingHelper, WindowInsetsService insetsService,
      ImageFilterDao imageFilterDao) {
    return new RealtimeImageStyleSelectionViewModel(imageLoader, eventLoggingHelper, insetsService, imageFilterDao);
  }
}
