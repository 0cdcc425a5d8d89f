/*
 * Builds ShippingViewModel instances for Dagger from four providers: window insets, the country
 * lookup use case, the order creation use case and event logging. The constructor stores the
 * providers without calling them. Each get call resolves every provider once and forwards the
 * results through newInstance to the view model constructor. create wraps a set of providers in a
 * new factory. newInstance takes already resolved dependencies and builds the view model directly.
 */
package com.valsavo.genzart.ui.screens.main.shop.shipping;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.shop.CreateOrderUseCase;
import com.valsavo.genzart.usecase.shop.FetchCountriesUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingViewModel_Factory implements Factory<ShippingViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<FetchCountriesUseCase> fetchCountriesUseCaseProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public ShippingViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<FetchCountriesUseCase> fetchCountriesUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.fetchCountriesUseCaseProvider = fetchCountriesUseCaseProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  /**
   * Returns a new view model on every call; the providers decide whether the use cases and
   * services behind it are fresh or shared. The arguments follow the constructor order: insets,
   * countries, order, logger.
   */
  @Override
  public ShippingViewModel get() {
    return newInstance(insetsServiceProvider.get(), fetchCountriesUseCaseProvider.get(), createOrderUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; they are first resolved when get is called.
   */
  public static ShippingViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<FetchCountriesUseCase> fetchCountriesUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new ShippingViewModel_Factory(insetsServiceProvider, fetchCountriesUseCaseProvider, createOrderUseCaseProvider, eventLoggingHelperProvider);
  }

  public static ShippingViewModel newInstance(WindowInsetsService insetsService,
      FetchCountriesUseCase fetchCountriesUseCase, CreateOrderUseCase createOrderUseCase,
      EventLoggingHelper eventLoggingHelper) {
    return new ShippingViewModel(insetsService, fetchCountriesUseCase, createOrderUseCase, eventLoggingHelper);
  }
}
