/*
 * Creates CheckUsernameExistsUseCase objects from two providers: one for the Firebase username
 * repository and one for the preferences datastore. get() resolves both, repository first, and
 * forwards them to newInstance, so a new use case results from each call. The static create and
 * the public constructor are interchangeable ways to build the factory.
 */
package com.valsavo.genzart.usecase.username;

import com.valsavo.genzart.repository.firebase.profile.UsernameFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUsernameExistsUseCase_Factory implements Factory<CheckUsernameExistsUseCase> {
  private final Provider<UsernameFirebaseRepository> repositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  /**
   * This constructor only stores the providers; a provider that fails surfaces later, when get()
   * calls it, not here.
   */
  public CheckUsernameExistsUseCase_Factory(Provider<UsernameFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public CheckUsernameExistsUseCase get() {
    return newInstance(repositoryProvider.get(), datastoreServiceProvider.get());
  }

  public static CheckUsernameExistsUseCase_Factory create(
      Provider<UsernameFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new CheckUsernameExistsUseCase_Factory(repositoryProvider, datastoreServiceProvider);
  }

  /**
   * The parameter order, repository then datastore, mirrors the use case constructor.
   */
  public static CheckUsernameExistsUseCase newInstance(UsernameFirebaseRepository repository,
      AppPreferencesDatastoreService datastoreService) {
    return new CheckUsernameExistsUseCase(repository, datastoreService);
  }
}
