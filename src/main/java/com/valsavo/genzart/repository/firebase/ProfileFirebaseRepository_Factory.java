/*
 * Supplies ProfileFirebaseRepository instances to Dagger: get fetches a FirebaseFirestore from the
 * stored provider and newInstance wraps it in a new repository.
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFirebaseRepository_Factory implements Factory<ProfileFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ProfileFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ProfileFirebaseRepository get() {
    // Nothing is cached here, so every get yields a fresh repository; whether the Firestore object
    // is shared depends on the supplied provider.
    return newInstance(firestoreProvider.get());
  }

  public static ProfileFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ProfileFirebaseRepository_Factory(firestoreProvider);
  }

  public static ProfileFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new ProfileFirebaseRepository(firestore);
  }
}
