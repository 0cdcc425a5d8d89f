/*
 * Supplies a ProfileCoinsService from a ProfileCoinsFirebaseRepository and the
 * AppPreferencesDatastoreService. Each get() resolves both providers in that order and passes them
 * to the static provideProfileCoinsService. That method delegates to ServiceModule.INSTANCE and
 * fails on a null result.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileCoinsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideProfileCoinsServiceFactory implements Factory<ProfileCoinsService> {
  /**
   * Providers are kept unresolved, so the repository and datastore are requested only when get()
   * is called.
   */
  private final Provider<ProfileCoinsFirebaseRepository> repositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public ServiceModule_ProvideProfileCoinsServiceFactory(
      Provider<ProfileCoinsFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ProfileCoinsService get() {
    return provideProfileCoinsService(repositoryProvider.get(), datastoreProvider.get());
  }

  public static ServiceModule_ProvideProfileCoinsServiceFactory create(
      Provider<ProfileCoinsFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new ServiceModule_ProvideProfileCoinsServiceFactory(repositoryProvider, datastoreProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers; the null check turns a null
   * module result into a NullPointerException.
   */
  public static ProfileCoinsService provideProfileCoinsService(
      ProfileCoinsFirebaseRepository repository, AppPreferencesDatastoreService datastore) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideProfileCoinsService(repository, datastore));
  }
}
