/*
 * Supplies a ProfileLogService built from two Firebase repositories, one for profiles and one for
 * logs, plus the AppPreferencesDatastoreService. get() resolves the three providers on every call
 * and forwards them to the static provideProfileLogService. That method asks
 * ServiceModule.INSTANCE for the service and rejects null. The resulting type is itself an input
 * of ServiceModule_ProvideProfileServiceFactory.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideProfileLogServiceFactory implements Factory<ProfileLogService> {
  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  private final Provider<ProfileLogFirebaseRepository> logRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public ServiceModule_ProvideProfileLogServiceFactory(
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileLogFirebaseRepository> logRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.datastoreProvider = datastoreProvider;
  }

  /**
   * Providers are asked in argument order: profile repository, log repository, datastore. An
   * exception from one leaves the later ones unrequested.
   */
  @Override
  public ProfileLogService get() {
    return provideProfileLogService(profileRepositoryProvider.get(), logRepositoryProvider.get(), datastoreProvider.get());
  }

  public static ServiceModule_ProvideProfileLogServiceFactory create(
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileLogFirebaseRepository> logRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new ServiceModule_ProvideProfileLogServiceFactory(profileRepositoryProvider, logRepositoryProvider, datastoreProvider);
  }

  /**
   * The two repository parameters have distinct types, so swapping them does not compile; a null
   * module result throws NullPointerException.
   */
  public static ProfileLogService provideProfileLogService(ProfileFirebaseRepository profileRepository,
      ProfileLogFirebaseRepository logRepository, AppPreferencesDatastoreService datastore) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideProfileLogService(profileRepository, logRepository, datastore));
  }
}
