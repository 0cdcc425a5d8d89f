/*
 * Supplies CheckUserPreviouslySubscribedUseCase objects through Dagger's Factory interface. Each
 * get() call pulls one ProfileLogService from the stored provider and hands it to the static
 * newInstance, which runs the constructor. Nothing is cached here, so every get() yields a new use
 * case.
 */
package com.valsavo.genzart.usecase.subscription;

import com.valsavo.genzart.service.profile.ProfileLogService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserPreviouslySubscribedUseCase_Factory implements Factory<CheckUserPreviouslySubscribedUseCase> {
  private final Provider<ProfileLogService> profileLogServiceProvider;

  public CheckUserPreviouslySubscribedUseCase_Factory(
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public CheckUserPreviouslySubscribedUseCase get() {
    // The provider is queried here rather than in the constructor, so the service is resolved only
    // when a use case is actually requested.
    return newInstance(profileLogServiceProvider.get());
  }

  public static CheckUserPreviouslySubscribedUseCase_Factory create(
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new CheckUserPreviouslySubscribedUseCase_Factory(profileLogServiceProvider);
  }

  public static CheckUserPreviouslySubscribedUseCase newInstance(
      ProfileLogService profileLogService) {
    return new CheckUserPreviouslySubscribedUseCase(profileLogService);
  }
}
