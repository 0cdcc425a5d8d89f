/*
 * Supplies ProfileSessionService to Dagger by reading a FirebaseFirestore from its single provider
 * on each get() call and handing it to the service constructor.
 */
package com.valsavo.genzart.service;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSessionService_Factory implements Factory<ProfileSessionService> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public ProfileSessionService_Factory(Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public ProfileSessionService get() {
    return newInstance(firebaseFirestoreProvider.get());
  }

  public static ProfileSessionService_Factory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new ProfileSessionService_Factory(firebaseFirestoreProvider);
  }

  /**
   * Used when the Firestore instance is already in hand; it skips the provider and still builds a
   * new service on every call.
   */
  public static ProfileSessionService newInstance(FirebaseFirestore firebaseFirestore) {
    return new ProfileSessionService(firebaseFirestore);
  }
}
