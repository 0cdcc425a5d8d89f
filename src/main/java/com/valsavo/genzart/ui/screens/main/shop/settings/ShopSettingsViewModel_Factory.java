/*
 * Supplies ShopSettingsViewModel instances to Dagger from six providers: window insets, mockup
 * creation, product mapping, the shop session, a time ticker and event logging. The constructor
 * only stores the providers, and nothing is resolved until get runs. get pulls one value from each
 * provider and passes them through newInstance to the view model constructor. create builds a
 * factory from the same six providers. newInstance can be called directly when the dependencies
 * are already at hand.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings;

import com.valsavo.genzart.mapper.product.ProductMapper;
import com.valsavo.genzart.service.ShopSessionService;
import com.valsavo.genzart.service.TimeTickerService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.shop.CreateMockupUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopSettingsViewModel_Factory implements Factory<ShopSettingsViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<CreateMockupUseCase> createMockupUseCaseProvider;

  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<ShopSessionService> shopSessionServiceProvider;

  private final Provider<TimeTickerService> timeTickerServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public ShopSettingsViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<CreateMockupUseCase> createMockupUseCaseProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<ShopSessionService> shopSessionServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.createMockupUseCaseProvider = createMockupUseCaseProvider;
    this.productMapperProvider = productMapperProvider;
    this.shopSessionServiceProvider = shopSessionServiceProvider;
    this.timeTickerServiceProvider = timeTickerServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  /**
   * Each call returns a new ShopSettingsViewModel. Whether the session, ticker or other services
   * are shared between view models depends only on the scoping of their providers. The arguments
   * are passed in the constructor's parameter order.
   */
  @Override
  public ShopSettingsViewModel get() {
    return newInstance(insetsServiceProvider.get(), createMockupUseCaseProvider.get(), productMapperProvider.get(), shopSessionServiceProvider.get(), timeTickerServiceProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Static entry point that returns a fresh factory wrapping the given providers; no provider is
   * called here.
   */
  public static ShopSettingsViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<CreateMockupUseCase> createMockupUseCaseProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<ShopSessionService> shopSessionServiceProvider,
      Provider<TimeTickerService> timeTickerServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new ShopSettingsViewModel_Factory(insetsServiceProvider, createMockupUseCaseProvider, productMapperProvider, shopSessionServiceProvider, timeTickerServiceProvider, eventLoggingHelperProvider);
  }

  /**
   * Skips the providers and passes the six dependencies straight to the constructor, in the same
   * order as get uses.
   */
  public static ShopSettingsViewModel newInstance(WindowInsetsService insetsService,
      CreateMockupUseCase createMockupUseCase, ProductMapper productMapper,
      ShopSessionService shopSessionService, TimeTickerService timeTickerService,
      EventLoggingHelper eventLoggingHelper) {
    return new ShopSettingsViewModel(insetsService, createMockupUseCase, productMapper, shopSessionService, timeTickerService, eventLoggingHelper);
  }
}
