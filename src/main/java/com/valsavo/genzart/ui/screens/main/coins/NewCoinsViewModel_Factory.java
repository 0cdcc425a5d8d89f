/*
 * Builds NewCoinsViewModel from a Provider of EventLoggingHelper. get resolves the helper at call
 * time and passes it to newInstance, so each call yields a new view model. create wraps the
 * constructor, and newInstance lets callers build the view model straight from a helper.
 */
package com.valsavo.genzart.ui.screens.main.coins;

import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCoinsViewModel_Factory implements Factory<NewCoinsViewModel> {
  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  public NewCoinsViewModel_Factory(Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public NewCoinsViewModel get() {
    return newInstance(eventLoggingHelperProvider.get());
  }

  public static NewCoinsViewModel_Factory create(
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new NewCoinsViewModel_Factory(eventLoggingHelperProvider);
  }

  public static NewCoinsViewModel newInstance(EventLoggingHelper eventLoggingHelper) {
    return new NewCoinsViewModel(eventLoggingHelper);
  }
}
