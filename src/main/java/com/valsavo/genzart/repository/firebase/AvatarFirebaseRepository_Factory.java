/*
 * Supplies AvatarFirebaseRepository objects for Dagger, each wired to the FirebaseFirestore its
 * Provider returns at get() time.
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarFirebaseRepository_Factory implements Factory<AvatarFirebaseRepository> {
  /**
   * Kept as a Provider rather than a resolved instance, so the Firestore lookup is deferred until
   * a repository is actually requested through get().
   */
  private final Provider<FirebaseFirestore> firestoreProvider;

  public AvatarFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public AvatarFirebaseRepository get() {
    return newInstance(firestoreProvider.get());
  }

  public static AvatarFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AvatarFirebaseRepository_Factory(firestoreProvider);
  }

  public static AvatarFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new AvatarFirebaseRepository(firestore);
  }
}
