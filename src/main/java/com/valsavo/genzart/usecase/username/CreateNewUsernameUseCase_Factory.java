/*
 * Builds CreateNewUsernameUseCase objects from three providers: the Firebase profile repository,
 * the Firebase username repository and the preferences datastore. The factory holds only these
 * providers and keeps no use case. Any state shared between use cases can therefore only come
 * through the instances the providers hand back. Each get() pulls one value from every provider
 * and passes them to newInstance, which calls the use case constructor directly.
 */
package com.valsavo.genzart.usecase.username;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.repository.firebase.profile.UsernameFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewUsernameUseCase_Factory implements Factory<CreateNewUsernameUseCase> {
  /**
   * The two repository providers have distinct types, so the compiler checks their order in calls
   * rather than leaving it to convention.
   */
  private final Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider;

  private final Provider<UsernameFirebaseRepository> usernameFirebaseRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider;

  public CreateNewUsernameUseCase_Factory(
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<UsernameFirebaseRepository> usernameFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider) {
    this.profileFirebaseRepositoryProvider = profileFirebaseRepositoryProvider;
    this.usernameFirebaseRepositoryProvider = usernameFirebaseRepositoryProvider;
    this.appPreferencesDatastoreServiceProvider = appPreferencesDatastoreServiceProvider;
  }

  @Override
  public CreateNewUsernameUseCase get() {
    // The order here (profile repository, username repository, datastore) must stay aligned with
    // newInstance's parameters.
    return newInstance(profileFirebaseRepositoryProvider.get(), usernameFirebaseRepositoryProvider.get(), appPreferencesDatastoreServiceProvider.get());
  }

  public static CreateNewUsernameUseCase_Factory create(
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<UsernameFirebaseRepository> usernameFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> appPreferencesDatastoreServiceProvider) {
    return new CreateNewUsernameUseCase_Factory(profileFirebaseRepositoryProvider, usernameFirebaseRepositoryProvider, appPreferencesDatastoreServiceProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds, without touching any
   * provider.
   */
  public static CreateNewUsernameUseCase newInstance(
      ProfileFirebaseRepository profileFirebaseRepository,
      UsernameFirebaseRepository usernameFirebaseRepository,
      AppPreferencesDatastoreService appPreferencesDatastoreService) {
    return new CreateNewUsernameUseCase(profileFirebaseRepository, usernameFirebaseRepository, appPreferencesDatastoreService);
  }
}
