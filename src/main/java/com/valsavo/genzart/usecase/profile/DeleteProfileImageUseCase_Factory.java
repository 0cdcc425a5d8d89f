/*
 * Creates DeleteProfileImageUseCase instances wired to the preferences datastore service, a
 * Firestore handle and a Firebase Storage handle. The three providers are captured at construction
 * and only queried inside get(). That call fetches the datastore, Firestore and Storage in that
 * order and passes them to newInstance(), producing a new use case on every call.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteProfileImageUseCase_Factory implements Factory<DeleteProfileImageUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  /**
   * This is the third provider, and its value becomes the last constructor argument.
   */
  private final Provider<FirebaseStorage> storageProvider;

  public DeleteProfileImageUseCase_Factory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseStorage> storageProvider) {
    this.datastoreProvider = datastoreProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DeleteProfileImageUseCase get() {
    // Each get() makes three provider calls. Two get() calls give two separate use cases, each
    // holding whatever objects the providers returned, which may still be shared if a provider
    // returns the same instance.
    return newInstance(datastoreProvider.get(), firebaseFirestoreProvider.get(), storageProvider.get());
  }

  public static DeleteProfileImageUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<FirebaseStorage> storageProvider) {
    return new DeleteProfileImageUseCase_Factory(datastoreProvider, firebaseFirestoreProvider, storageProvider);
  }

  public static DeleteProfileImageUseCase newInstance(AppPreferencesDatastoreService datastore,
      FirebaseFirestore firebaseFirestore, FirebaseStorage storage) {
    return new DeleteProfileImageUseCase(datastore, firebaseFirestore, storage);
  }
}
