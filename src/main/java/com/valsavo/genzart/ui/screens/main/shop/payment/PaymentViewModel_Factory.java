/*
 * Creates PaymentViewModel instances from three providers: window insets, payment URL use case and
 * event logging helper. create builds the factory, get resolves each provider, and newInstance
 * calls the constructor with the resolved values. The only state held is the three final provider
 * references, which the constructor assigns once.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.shop.PaymentUrlUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<PaymentUrlUseCase> paymentUrlUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public PaymentViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PaymentUrlUseCase> paymentUrlUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.paymentUrlUseCaseProvider = paymentUrlUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  /**
   * Resolves all three providers in constructor-argument order on every call, so each request
   * returns a new PaymentViewModel. Any reuse of dependencies depends on the providers.
   */
  @Override
  public PaymentViewModel get() {
    return newInstance(insetsServiceProvider.get(), paymentUrlUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Static alternative to the constructor. Because arguments are passed positionally, their order
   * must match the fields.
   */
  public static PaymentViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PaymentUrlUseCase> paymentUrlUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new PaymentViewModel_Factory(insetsServiceProvider, paymentUrlUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * Skips the providers when the dependencies are already in hand. The parameter order mirrors the
   * PaymentViewModel constructor.
   */
  public static PaymentViewModel newInstance(WindowInsetsService insetsService,
      PaymentUrlUseCase paymentUrlUseCase, EventLoggingHelper eventLoggingHelper) {
    return new PaymentViewModel(insetsService, paymentUrlUseCase, eventLoggingHelper);
  }
}
