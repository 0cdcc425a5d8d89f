/*
 * Builds AvatarReferenceImageFirebaseRepository objects from two dependencies, a FirebaseFirestore
 * and a FirebaseStorage, each held as a Provider. On every get() both Providers are resolved,
 * Firestore first, and passed to the constructor in that same order; create() makes a fresh
 * factory around the given pair.
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarReferenceImageFirebaseRepository_Factory implements Factory<AvatarReferenceImageFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseStorage> storageProvider;

  public AvatarReferenceImageFirebaseRepository_Factory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseStorage> storageProvider) {
    this.firestoreProvider = firestoreProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AvatarReferenceImageFirebaseRepository get() {
    return newInstance(firestoreProvider.get(), storageProvider.get());
  }

  public static AvatarReferenceImageFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseStorage> storageProvider) {
    return new AvatarReferenceImageFirebaseRepository_Factory(firestoreProvider, storageProvider);
  }

  /**
   * Parameter order, firestore then storage, mirrors the repository constructor and the order in
   * which get() resolves them.
   */
  public static AvatarReferenceImageFirebaseRepository newInstance(FirebaseFirestore firestore,
      FirebaseStorage storage) {
    return new AvatarReferenceImageFirebaseRepository(firestore, storage);
  }
}
