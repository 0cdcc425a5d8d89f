/*
 * Supplies CheckAuthTypeUseCase instances wired with three collaborators: the preferences
 * datastore service, the profile Firebase repository and the profile log service. Each one arrives
 * wrapped in a Provider that is stored untouched until get(). That call fetches all three in
 * declaration order and builds a new use case through newInstance().
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileLogService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAuthTypeUseCase_Factory implements Factory<CheckAuthTypeUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileFirebaseRepository> repositoryProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  /**
   * Keeps the three providers in the same order as the use case constructor's parameters. Nothing
   * is resolved here, so building the factory cannot fail on a dependency.
   */
  public CheckAuthTypeUseCase_Factory(Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.datastoreProvider = datastoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public CheckAuthTypeUseCase get() {
    return newInstance(datastoreProvider.get(), repositoryProvider.get(), profileLogServiceProvider.get());
  }

  /**
   * Returns the same result as calling the public constructor directly with these three providers.
   */
  public static CheckAuthTypeUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new CheckAuthTypeUseCase_Factory(datastoreProvider, repositoryProvider, profileLogServiceProvider);
  }

  public static CheckAuthTypeUseCase newInstance(AppPreferencesDatastoreService datastore,
      ProfileFirebaseRepository repository, ProfileLogService profileLogService) {
    // Argument order mirrors the CheckAuthTypeUseCase constructor: datastore, repository, then log
    // service.
    return new CheckAuthTypeUseCase(datastore, repository, profileLogService);
  }
}
