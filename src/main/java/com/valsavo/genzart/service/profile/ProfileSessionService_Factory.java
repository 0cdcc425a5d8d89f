/*
 * Builds ProfileSessionService objects for Dagger from a FirebaseFirestore instance and a
 * ProfileLogService. Both are resolved from their Providers inside get() and forwarded to
 * newInstance, which calls the constructor and returns a new service on each call.
 */
package com.valsavo.genzart.service.profile;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSessionService_Factory implements Factory<ProfileSessionService> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  /**
   * Resolving this Provider in get() may itself build a ProfileLogService and its three
   * dependencies, so creating one session service can run through several providers in turn.
   */
  private final Provider<ProfileLogService> profileLogServiceProvider;

  public ProfileSessionService_Factory(Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public ProfileSessionService get() {
    return newInstance(firebaseFirestoreProvider.get(), profileLogServiceProvider.get());
  }

  public static ProfileSessionService_Factory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new ProfileSessionService_Factory(firebaseFirestoreProvider, profileLogServiceProvider);
  }

  public static ProfileSessionService newInstance(FirebaseFirestore firebaseFirestore,
      ProfileLogService profileLogService) {
    return new ProfileSessionService(firebaseFirestore, profileLogService);
  }
}
