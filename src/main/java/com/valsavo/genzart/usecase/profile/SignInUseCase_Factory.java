/*
 * Creates SignInUseCase objects from five providers: Firebase Auth, the preferences datastore
 * service, the profile Firebase repository, the profile session service and the profile log
 * service. The constructor and create() only record the providers. get() resolves them in that
 * order, and newInstance() builds a new use case. Its dependency types match
 * LogOutUseCase_Factory's minus the Google Sign-In client.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  private final Provider<FirebaseAuth> authProvider;

  /**
   * Spelled dataStoreProvider here, unlike datastoreProvider in the log-out factory. The name has
   * no effect on which argument it fills, since position in newInstance() fixes that.
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  private final Provider<ProfileSessionService> profileServiceProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  public SignInUseCase_Factory(Provider<FirebaseAuth> authProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.authProvider = authProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public SignInUseCase get() {
    // Five provider calls run left to right, and a throw from any of them stops construction
    // before the use case exists.
    return newInstance(authProvider.get(), dataStoreProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), profileLogServiceProvider.get());
  }

  public static SignInUseCase_Factory create(Provider<FirebaseAuth> authProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new SignInUseCase_Factory(authProvider, dataStoreProvider, profileRepositoryProvider, profileServiceProvider, profileLogServiceProvider);
  }

  public static SignInUseCase newInstance(FirebaseAuth auth, AppPreferencesDatastoreService dataStore,
      ProfileFirebaseRepository profileRepository, ProfileSessionService profileService,
      ProfileLogService profileLogService) {
    // Passes the five values positionally into the SignInUseCase constructor in the same order
    // they were resolved.
    return new SignInUseCase(auth, dataStore, profileRepository, profileService, profileLogService);
  }
}
