/*
 * Supplies UpdateSuggestionDialogShownUseCase objects built from a Firebase profile repository and
 * the preferences datastore, each taken from its own provider. The providers are stored at
 * construction and queried only inside get(), which passes the pair to newInstance to run the
 * constructor. No instance is retained, so each get() returns a separate use case.
 */
package com.valsavo.genzart.usecase.username;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSuggestionDialogShownUseCase_Factory implements Factory<UpdateSuggestionDialogShownUseCase> {
  private final Provider<ProfileFirebaseRepository> repositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public UpdateSuggestionDialogShownUseCase_Factory(
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public UpdateSuggestionDialogShownUseCase get() {
    // The repository is fetched before the datastore, which is the order newInstance expects.
    return newInstance(repositoryProvider.get(), datastoreServiceProvider.get());
  }

  public static UpdateSuggestionDialogShownUseCase_Factory create(
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new UpdateSuggestionDialogShownUseCase_Factory(repositoryProvider, datastoreServiceProvider);
  }

  /**
   * Static path that skips the providers when both dependencies are already at hand.
   */
  public static UpdateSuggestionDialogShownUseCase newInstance(
      ProfileFirebaseRepository repository, AppPreferencesDatastoreService datastoreService) {
    return new UpdateSuggestionDialogShownUseCase(repository, datastoreService);
  }
}
