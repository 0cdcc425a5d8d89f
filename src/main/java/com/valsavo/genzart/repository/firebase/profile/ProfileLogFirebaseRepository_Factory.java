/*
 * Builds ProfileLogFirebaseRepository objects for Dagger; get fetches FirebaseFirestore from the
 * stored provider on every call and newInstance wraps it in a newly constructed repository.
 */
package com.valsavo.genzart.repository.firebase.profile;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLogFirebaseRepository_Factory implements Factory<ProfileLogFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ProfileLogFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ProfileLogFirebaseRepository get() {
    return newInstance(firestoreProvider.get());
  }

  public static ProfileLogFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ProfileLogFirebaseRepository_Factory(firestoreProvider);
  }

  /**
   * Static entry for callers that already hold a Firestore instance and want a repository without
   * going through a provider.
   */
  public static ProfileLogFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new ProfileLogFirebaseRepository(firestore);
  }
}
