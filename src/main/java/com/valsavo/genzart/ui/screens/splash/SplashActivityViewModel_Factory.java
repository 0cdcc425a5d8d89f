/*
 * Builds SplashActivityViewModel instances for Dagger. The constructor only stores the
 * WindowInsetsService provider, get resolves it on each call, and newInstance passes the result to
 * the view model constructor.
 */
package com.valsavo.genzart.ui.screens.splash;

import com.valsavo.genzart.service.WindowInsetsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashActivityViewModel_Factory implements Factory<SplashActivityViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  public SplashActivityViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
  }

  @Override
  public SplashActivityViewModel get() {
    // The provider is queried on every call, not once at construction. Whether successive view
    // models share one WindowInsetsService depends on how that binding is scoped.
    return newInstance(insetsServiceProvider.get());
  }

  public static SplashActivityViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider) {
    return new SplashActivityViewModel_Factory(insetsServiceProvider);
  }

  /**
   * Lets a caller that already holds a WindowInsetsService build the view model directly, with no
   * provider lookup.
   */
  public static SplashActivityViewModel newInstance(WindowInsetsService insetsService) {
    return new SplashActivityViewModel(insetsService);
  }
}
