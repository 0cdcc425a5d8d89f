/*
 * Builds ProfileCoinsFirebaseRepository objects for Dagger: get pulls a FirebaseFirestore from the
 * stored provider and passes it to newInstance, which constructs a new repository each time.
 */
package com.valsavo.genzart.repository.firebase.profile;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCoinsFirebaseRepository_Factory implements Factory<ProfileCoinsFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ProfileCoinsFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ProfileCoinsFirebaseRepository get() {
    // The provider is read here rather than in the constructor, so Firestore is resolved only when
    // a repository is requested.
    return newInstance(firestoreProvider.get());
  }

  public static ProfileCoinsFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ProfileCoinsFirebaseRepository_Factory(firestoreProvider);
  }

  public static ProfileCoinsFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new ProfileCoinsFirebaseRepository(firestore);
  }
}
