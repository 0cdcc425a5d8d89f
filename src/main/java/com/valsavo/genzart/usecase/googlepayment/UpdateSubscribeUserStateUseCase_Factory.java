/*
 * Supplies UpdateSubscribeUserStateUseCase to the Dagger graph from three providers: a preferences
 * datastore service, a profile repository and a profile log service. get pulls one object from
 * each provider at call time and passes them to newInstance, the only place the use case
 * constructor is called. create builds a factory from providers, and newInstance builds the use
 * case directly from objects.
 */
package com.valsavo.genzart.usecase.googlepayment;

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
    // Providers are resolved in the constructor's order, datastore first. A provider that throws
    // stops the use case from being created.
    return newInstance(datastoreProvider.get(), profileRepositoryProvider.get(), profileLogServiceProvider.get());
  }

  public static UpdateSubscribeUserStateUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new UpdateSubscribeUserStateUseCase_Factory(datastoreProvider, profileRepositoryProvider, profileLogServiceProvider);
  }

  /**
   * Static, so it works without a factory instance. Its parameters must track the use case
   * constructor.
   */
  public static UpdateSubscribeUserStateUseCase newInstance(
      AppPreferencesDatastoreService datastore, ProfileFirebaseRepository profileRepository,
      ProfileLogService profileLogService) {
    return new UpdateSubscribeUserStateUseCase(datastore, profileRepository, profileLogService);
  }
}
