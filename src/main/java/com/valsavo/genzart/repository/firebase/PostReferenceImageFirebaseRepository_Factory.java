/*
 * Supplies PostReferenceImageFirebaseRepository objects, each built from a FirebaseFirestore and a
 * FirebaseStorage. The factory keeps one Provider for each and resolves both on every get(),
 * Firestore before storage, handing them to newInstance() in that order.
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostReferenceImageFirebaseRepository_Factory implements Factory<PostReferenceImageFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Storage Provider, final and assigned only in the constructor alongside the Firestore one.
   */
  private final Provider<FirebaseStorage> storageProvider;

  public PostReferenceImageFirebaseRepository_Factory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseStorage> storageProvider) {
    this.firestoreProvider = firestoreProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PostReferenceImageFirebaseRepository get() {
    return newInstance(firestoreProvider.get(), storageProvider.get());
  }

  /**
   * Each call wraps the given pair in a new factory; nothing is shared between calls.
   */
  public static PostReferenceImageFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseStorage> storageProvider) {
    return new PostReferenceImageFirebaseRepository_Factory(firestoreProvider, storageProvider);
  }

  public static PostReferenceImageFirebaseRepository newInstance(FirebaseFirestore firestore,
      FirebaseStorage storage) {
    return new PostReferenceImageFirebaseRepository(firestore, storage);
  }
}
