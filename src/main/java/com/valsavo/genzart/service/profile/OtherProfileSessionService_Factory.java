/*
 * Supplies OtherProfileSessionService objects for Dagger from a single FirebaseFirestore
 * dependency. get() resolves the Firestore instance from the stored Provider at call time and
 * passes it to newInstance, which constructs a new service on every call.
 */
package com.valsavo.genzart.service.profile;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherProfileSessionService_Factory implements Factory<OtherProfileSessionService> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public OtherProfileSessionService_Factory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public OtherProfileSessionService get() {
    return newInstance(firebaseFirestoreProvider.get());
  }

  public static OtherProfileSessionService_Factory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new OtherProfileSessionService_Factory(firebaseFirestoreProvider);
  }

  /**
   * Builds the service straight from a Firestore object already in hand, with no Provider
   * involved.
   */
  public static OtherProfileSessionService newInstance(FirebaseFirestore firebaseFirestore) {
    return new OtherProfileSessionService(firebaseFirestore);
  }
}
