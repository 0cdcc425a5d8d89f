/*
 * Builds LogOutUseCase objects from six providers: Firebase Auth, the preferences datastore
 * service, the profile Firebase repository, a Google Sign-In client, the profile session service
 * and the profile log service. The providers are only stored at construction. get() resolves all
 * six left to right, and newInstance() passes them to the use case constructor. Since a Dagger
 * Factory is a Provider, this class can serve as the Provider<LogOutUseCase> that
 * DeleteProfileUseCase_Factory takes.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileFirebaseRepository> repositoryProvider;

  /**
   * The Google Sign-In client appears here but not among SignInUseCase_Factory's dependencies.
   */
  private final Provider<GoogleSignInClient> signInClientProvider;

  /**
   * The field is named profileServiceProvider, but its type is ProfileSessionService. Its value
   * lands in the constructor's profileService parameter.
   */
  private final Provider<ProfileSessionService> profileServiceProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  public LogOutUseCase_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<GoogleSignInClient> signInClientProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.datastoreProvider = datastoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.signInClientProvider = signInClientProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Makes six provider calls per use case, and each get() constructs a new LogOutUseCase.
    return newInstance(firebaseAuthProvider.get(), datastoreProvider.get(), repositoryProvider.get(), signInClientProvider.get(), profileServiceProvider.get(), profileLogServiceProvider.get());
  }

  public static LogOutUseCase_Factory create(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<GoogleSignInClient> signInClientProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new LogOutUseCase_Factory(firebaseAuthProvider, datastoreProvider, repositoryProvider, signInClientProvider, profileServiceProvider, profileLogServiceProvider);
  }

  public static LogOutUseCase newInstance(FirebaseAuth firebaseAuth,
      AppPreferencesDatastoreService datastore, ProfileFirebaseRepository repository,
      GoogleSignInClient signInClient, ProfileSessionService profileService,
      ProfileLogService profileLogService) {
    // Order must match the LogOutUseCase constructor: auth, datastore, repository, sign-in client,
    // session service, log service.
    return new LogOutUseCase(firebaseAuth, datastore, repository, signInClient, profileService, profileLogService);
  }
}
