/*
 * Builds AlbumFirebaseRepository objects for Dagger from a FirebaseFirestore provider; get
 * resolves the provider and passes the result to newInstance.
 */
package com.valsavo.genzart.repository;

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
    // Each get call asks the provider again and constructs a new repository, since this factory
    // keeps no instance of its own.
    return newInstance(firestoreProvider.get());
  }

  public static AlbumFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AlbumFirebaseRepository_Factory(firestoreProvider);
  }

  public static AlbumFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new AlbumFirebaseRepository(firestore);
  }
}
