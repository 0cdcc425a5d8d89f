/*
 * Provides ImageFilterFirebaseRepository objects built on the FirebaseFirestore from a stored
 * Provider; get() resolves that Provider each time and returns a new repository.
 */
package com.valsavo.genzart.repository.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFilterFirebaseRepository_Factory implements Factory<ImageFilterFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ImageFilterFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ImageFilterFirebaseRepository get() {
    return newInstance(firestoreProvider.get());
  }

  /**
   * Unlike the no-argument mapper factories, this returns a distinct factory on each call instead
   * of a shared singleton held in a static holder.
   */
  public static ImageFilterFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ImageFilterFirebaseRepository_Factory(firestoreProvider);
  }

  public static ImageFilterFirebaseRepository newInstance(FirebaseFirestore firestore) {
    return new ImageFilterFirebaseRepository(firestore);
  }
}
