/*
 * Creates StripeSubscriptionViewModel for Dagger from three providers stored at construction. Get
 * resolves one value from each and passes them through newInstance to the view model constructor,
 * building a new view model on every call.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.subscription.StripeSubscriptionGetUrlUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeSubscriptionViewModel_Factory implements Factory<StripeSubscriptionViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<StripeSubscriptionGetUrlUseCase> stripeUrlUseCaseProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public StripeSubscriptionViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<StripeSubscriptionGetUrlUseCase> stripeUrlUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.stripeUrlUseCaseProvider = stripeUrlUseCaseProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public StripeSubscriptionViewModel get() {
    // Providers are resolved in the constructor's parameter order: insets service, URL use case,
    // then logging helper. The order in newInstance must keep matching that constructor.
    return newInstance(insetsServiceProvider.get(), stripeUrlUseCaseProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static StripeSubscriptionViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<StripeSubscriptionGetUrlUseCase> stripeUrlUseCaseProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new StripeSubscriptionViewModel_Factory(insetsServiceProvider, stripeUrlUseCaseProvider, eventLoggingHelperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model directly.
   */
  public static StripeSubscriptionViewModel newInstance(WindowInsetsService insetsService,
      StripeSubscriptionGetUrlUseCase stripeUrlUseCase, EventLoggingHelper eventLoggingHelper) {
    return new StripeSubscriptionViewModel(insetsService, stripeUrlUseCase, eventLoggingHelper);
  }
}
