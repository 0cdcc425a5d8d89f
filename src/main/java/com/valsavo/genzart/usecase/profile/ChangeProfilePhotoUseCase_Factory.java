/*
 * Builds ChangeProfilePhotoUseCase objects for Dagger from two providers, a Firestore handle and
 * the preferences datastore service. The constructor or create() only stores the providers. Each
 * get() pulls one value from each provider and hands them to newInstance(), which calls the use
 * case constructor, so every get() yields a new use case.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeProfilePhotoUseCase_Factory implements Factory<ChangeProfilePhotoUseCase> {
  /**
   * This provider is held unresolved; firebaseFirestoreProvider.get() runs only inside get(), not
   * when the factory is built.
   */
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public ChangeProfilePhotoUseCase_Factory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ChangeProfilePhotoUseCase get() {
    // Java evaluates arguments left to right, so Firestore is fetched before the datastore,
    // matching the order of newInstance's parameters.
    return newInstance(firebaseFirestoreProvider.get(), datastoreProvider.get());
  }

  public static ChangeProfilePhotoUseCase_Factory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new ChangeProfilePhotoUseCase_Factory(firebaseFirestoreProvider, datastoreProvider);
  }

  public static ChangeProfilePhotoUseCase newInstance(FirebaseFirestore firebaseFirestore,
      AppPreferencesDatastoreService datastore) {
    return new ChangeProfilePhotoUseCase(firebaseFirestore, datastore);
  }
}
