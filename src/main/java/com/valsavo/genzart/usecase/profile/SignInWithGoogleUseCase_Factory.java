/*
 * Builds SignInWithGoogleUseCase objects for Dagger's object graph from five dependency providers:
 * Firebase authentication, the app preferences datastore, the profile session service, the profile
 * Firebase repository and the profile log service. The constructor and the static create shortcut
 * only store the providers. Nothing is resolved until get() runs, which pulls one value from each
 * provider and hands them to newInstance.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so any code that expects a Provider<SignInWithGoogleUseCase> can
 * take this object.
 */
public final class SignInWithGoogleUseCase_Factory implements Factory<SignInWithGoogleUseCase> {
  /**
   * The five provider fields are final and set once in the constructor. None is checked for null,
   * so a null provider shows up only as a NullPointerException when get() is called.
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileSessionService> profileServiceProvider;

  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  public SignInWithGoogleUseCase_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.datastoreProvider = datastoreProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public SignInWithGoogleUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // Every call returns a fresh use case, because newInstance always calls the constructor.
    return newInstance(firebaseAuthProvider.get(), datastoreProvider.get(), profileServiceProvider.get(), profileRepositoryProvider.get(), profileLogServiceProvider.get());
  }

  public static SignInWithGoogleUseCase_Factory create(
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileServiceProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new SignInWithGoogleUseCase_Factory(firebaseAuthProvider, datastoreProvider, profileServiceProvider, profileRepositoryProvider, profileLogServiceProvider);
  }

  public static SignInWithGoogleUseCase newInstance(FirebaseAuth firebaseAuth,
      AppPreferencesDatastoreService datastore, ProfileSessionService profileService,
      ProfileFirebaseRepository profileRepository, ProfileLogService profileLogService) {
    return new SignInWithGoogleUseCase(firebaseAuth, datastore, profileService, profileRepository, profileLogService);
  }
}
