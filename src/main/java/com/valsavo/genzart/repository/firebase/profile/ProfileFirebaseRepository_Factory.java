/*
 * Builds ProfileFirebaseRepository objects for Dagger from two providers, one for
 * FirebaseFirestore and one for FirebaseStorage. get resolves both and hands them to newInstance,
 * which calls the constructor, so every get call yields a distinct repository.
 */
package com.valsavo.genzart.repository.firebase.profile;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFirebaseRepository_Factory implements Factory<ProfileFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseStorage> storageProvider;

  public ProfileFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseStorage> storageProvider) {
    this.firestoreProvider = firestoreProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ProfileFirebaseRepository get() {
    // Java evaluates arguments left to right, so Firestore is obtained before Storage; if either
    // provider throws, no repository is built.
    return newInstance(firestoreProvider.get(), storageProvider.get());
  }

  public static ProfileFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseStorage> storageProvider) {
    return new ProfileFirebaseRepository_Factory(firestoreProvider, storageProvider);
  }

  public static ProfileFirebaseRepository newInstance(FirebaseFirestore firestore,
      FirebaseStorage storage) {
    return new ProfileFirebaseRepository(firestore, storage);
  }
}
