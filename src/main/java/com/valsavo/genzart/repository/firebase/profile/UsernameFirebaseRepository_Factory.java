/*
 * Builds UsernameFirebaseRepository objects for Dagger, resolving FirebaseFirestore through a
 * provider each time get is called and constructing a new repository around it.
 */
package com.valsavo.genzart.repository.firebase.profile;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameFirebaseRepository_Factory implements Factory<UsernameFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public UsernameFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public UsernameFirebaseRepository get() {
    return newInstance(firestoreProvider.get());
  }

  /**
   * Equivalent to the constructor; wraps the given provider without calling it, so nothing is
   * resolved until get runs.
   */
  public static UsernameFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new UsernameFirebaseRepository_Factory(firestoreProvider);
  }

  public static UsernameFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new UsernameFirebaseRepository(firestore);
  }
}
