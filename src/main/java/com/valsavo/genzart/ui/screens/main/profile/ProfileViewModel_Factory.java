/*
 * Builds ProfileViewModel from a single WindowInsetsService provider. create() wraps a provider,
 * while newInstance() takes a service that has already been resolved.
 */
package com.valsavo.genzart.ui.screens.main.profile;

import com.valsavo.genzart.service.WindowInsetsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  public ProfileViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Queries the provider on every call and returns a new view model each time; whether the
    // insets service itself is shared depends on its binding.
    return newInstance(insetsServiceProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider) {
    return new ProfileViewModel_Factory(insetsServiceProvider);
  }

  public static ProfileViewModel newInstance(WindowInsetsService insetsService) {
    return new ProfileViewModel(insetsService);
  }
}
