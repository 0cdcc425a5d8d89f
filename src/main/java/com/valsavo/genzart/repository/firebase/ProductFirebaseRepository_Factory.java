/*
 * Creates ProductFirebaseRepository objects over a FirebaseFirestore supplied through a Provider,
 * resolving it inside get() so the Firestore is fetched only when a repository is built.
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductFirebaseRepository_Factory implements Factory<ProductFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ProductFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  /**
   * Each call constructs a separate repository; this factory caches nothing.
   */
  @Override
  public ProductFirebaseRepository get() {
    return newInstance(firestoreProvider.get());
  }

  public static ProductFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ProductFirebaseRepository_Factory(firestoreProvider);
  }

  public static ProductFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new ProductFirebaseRepository(firestore);
  }
}
