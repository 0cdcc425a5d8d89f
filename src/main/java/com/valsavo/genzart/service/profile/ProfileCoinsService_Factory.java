/*
 * Builds ProfileCoinsService objects for Dagger from an AppPreferencesDatastoreService and a
 * ProfileCoinsFirebaseRepository. The factory keeps a Provider for each and resolves both only
 * when get() is called, datastore first. It then passes them to newInstance, which calls the
 * constructor and returns a new service each time.
 */
package com.valsavo.genzart.service.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCoinsService_Factory implements Factory<ProfileCoinsService> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileCoinsFirebaseRepository> repositoryProvider;

  public ProfileCoinsService_Factory(Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileCoinsFirebaseRepository> repositoryProvider) {
    this.datastoreProvider = datastoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileCoinsService get() {
    return newInstance(datastoreProvider.get(), repositoryProvider.get());
  }

  public static ProfileCoinsService_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileCoinsFirebaseRepository> repositoryProvider) {
    return new ProfileCoinsService_Factory(datastoreProvider, repositoryProvider);
  }

  /**
   * Parameter order is datastore, then repository. It matches both the constructor and the order
   * in which get() resolves them.
   */
  public static ProfileCoinsService newInstance(AppPreferencesDatastoreService datastore,
      ProfileCoinsFirebaseRepository repository) {
    return new ProfileCoinsService(datastore, repository);
  }
}
