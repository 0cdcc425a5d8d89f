/*
 * Builds ShopPreviewViewModel instances for Dagger. The constructor only stores three providers:
 * window insets, product mockup mapping and event logging. Each get call then asks every provider
 * for a value and passes the three values through newInstance to the view model constructor.
 * create is the static way to wrap providers in a new factory. newInstance lets a caller that
 * already holds the dependencies skip the providers entirely.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview;

import com.valsavo.genzart.mapper.product.ProductMockupMapper;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPreviewViewModel_Factory implements Factory<ShopPreviewViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<ProductMockupMapper> mockupMapperProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public ShopPreviewViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProductMockupMapper> mockupMapperProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.mockupMapperProvider = mockupMapperProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  /**
   * Every call resolves all three providers and returns a new view model, so any sharing of
   * dependencies comes only from how the providers are scoped. The argument order follows the view
   * model constructor: insets, mapper, then logger.
   */
  @Override
  public ShopPreviewViewModel get() {
    return newInstance(insetsServiceProvider.get(), mockupMapperProvider.get(), eventLoggingHelperProvider.get());
  }

  public static ShopPreviewViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ProductMockupMapper> mockupMapperProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new ShopPreviewViewModel_Factory(insetsServiceProvider, mockupMapperProvider, eventLoggingHelperProvider);
  }

  public static ShopPreviewViewModel newInstance(WindowInsetsService insetsService,
      ProductMockupMapper mockupMapper, EventLoggingHelper eventLoggingHelper) {
    return new ShopPreviewViewModel(insetsService, mockupMapper, eventLoggingHelper);
  }
}
