/*
 * Produces UpdateSubscribeUserStateUseCase objects whose three dependencies each come from their
 * own provider: the preferences datastore, the Firebase profile repository and the profile log
 * service. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() then queries all three and passes the results to newInstance. Every get() builds a new use
 * case, so any state shared between instances comes only from what the providers return.
 */
package com.valsavo.genzart.usecase.subscription;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileLogService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSubscribeUserStateUseCase_Factory implements Factory<UpdateSubscribeUserStateUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  public UpdateSubscribeUserStateUseCase_Factory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.datastoreProvider = datastoreProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public UpdateSubscribeUserStateUseCase get() {
    // Providers are queried left to right (datastore, repository, log service), matching
    // newInstance's parameter order.
    return newInstance(datastoreProvider.get(), profileRepositoryProvider.get(), profileLogServiceProvider.get());
  }

  public static UpdateSubscribeUserStateUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new UpdateSubscribeUserStateUseCase_Factory(datastoreProvider, profileRepositoryProvider, profileLogServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies, bypassing the
   * providers entirely.
   */
  public static UpdateSubscribeUserStateUseCase newInstance(
      AppPreferencesDatastoreService datastore, ProfileFirebaseRepository profileRepository,
      ProfileLogService profileLogService) {
    return new UpdateSubscribeUserStateUseCase(datastore, profileRepository, profileLogService);
  }
}
