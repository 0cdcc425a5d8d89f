/*
 * Creates AlbumFirebaseRepository objects backed by a FirebaseFirestore taken from a stored
 * Provider. Each get() resolves the Provider and constructs a new repository; create() wraps a
 * given Provider in a new factory rather than returning a shared one.
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumFirebaseRepository_Factory implements Factory<AlbumFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public AlbumFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public AlbumFirebaseRepository get() {
    return newInstance(firestoreProvider.get());
  }

  public static AlbumFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AlbumFirebaseRepository_Factory(firestoreProvider);
  }

  /**
   * Constructs directly from a ready FirebaseFirestore.
   */
  public static AlbumFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new AlbumFirebaseRepository(firestore);
  }
}
