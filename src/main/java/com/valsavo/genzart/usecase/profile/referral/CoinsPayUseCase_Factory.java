/*
 * Produces CoinsPayUseCase objects from four providers: the app preferences datastore, the profile
 * Firebase repository, the profile log service and the profile coins service. Creating the factory
 * resolves nothing. Each get() call queries all four providers once, in that order, and passes the
 * results to newInstance, which calls the use case constructor directly.
 */
package com.valsavo.genzart.usecase.profile.referral;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileCoinsService;
import com.valsavo.genzart.service.profile.ProfileLogService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsPayUseCase_Factory implements Factory<CoinsPayUseCase> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ProfileFirebaseRepository> repositoryProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  private final Provider<ProfileCoinsService> profileCoinsServiceProvider;

  /**
   * Stores the providers unchanged and without null checks, so a null one fails only later, at the
   * get() call that dereferences it.
   */
  public CoinsPayUseCase_Factory(Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider,
      Provider<ProfileCoinsService> profileCoinsServiceProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
    this.profileCoinsServiceProvider = profileCoinsServiceProvider;
  }

  @Override
  public CoinsPayUseCase get() {
    // A new CoinsPayUseCase is built on every call, so callers that each call get() do not share
    // any state the use case holds.
    return newInstance(dataStoreProvider.get(), repositoryProvider.get(), profileLogServiceProvider.get(), profileCoinsServiceProvider.get());
  }

  public static CoinsPayUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider,
      Provider<ProfileCoinsService> profileCoinsServiceProvider) {
    return new CoinsPayUseCase_Factory(dataStoreProvider, repositoryProvider, profileLogServiceProvider, profileCoinsServiceProvider);
  }

  /**
   * Argument positions mirror the use case constructor: datastore, repository, log service, coins
   * service.
   */
  public static CoinsPayUseCase newInstance(AppPreferencesDatastoreService dataStore,
      ProfileFirebaseRepository repository, ProfileLogService profileLogService,
      ProfileCoinsService profileCoinsService) {
    return new CoinsPayUseCase(dataStore, repository, profileLogService, profileCoinsService);
  }
}
