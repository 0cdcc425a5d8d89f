/*
 * Turns a FirebaseFirestore Provider into PostFirebaseRepository objects: the Provider is stored
 * once at construction and queried on every get(), which then calls newInstance().
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFirebaseRepository_Factory implements Factory<PostFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public PostFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public PostFirebaseRepository get() {
    return newInstance(firestoreProvider.get());
  }

  public static PostFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new PostFirebaseRepository_Factory(firestoreProvider);
  }

  /**
   * Static path for building a repository from an already resolved Firestore, without going
   * through a factory.
   */
  public static PostFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new PostFirebaseRepository(firestore);
  }
}
