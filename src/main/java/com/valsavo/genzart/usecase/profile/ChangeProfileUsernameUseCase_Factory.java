/*
 * Follows the same pattern for ChangeProfileUsernameUseCase, but takes the datastore service first
 * and Firestore second, the reverse of the photo factory's order. The providers are stored at
 * construction and resolved on every get(), which passes their values through newInstance() into a
 * newly constructed use case.
 */
package com.valsavo.genzart.usecase.profile;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeProfileUsernameUseCase_Factory implements Factory<ChangeProfileUsernameUseCase> {
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public ChangeProfileUsernameUseCase_Factory(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.datastoreProvider = datastoreProvider;
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public ChangeProfileUsernameUseCase get() {
    // The datastore is fetched before Firestore, and this order must track newInstance(). Because
    // the two types differ, a swap would fail to compile rather than mix the values up.
    return newInstance(datastoreProvider.get(), firebaseFirestoreProvider.get());
  }

  public static ChangeProfileUsernameUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new ChangeProfileUsernameUseCase_Factory(datastoreProvider, firebaseFirestoreProvider);
  }

  public static ChangeProfileUsernameUseCase newInstance(AppPreferencesDatastoreService datastore,
      FirebaseFirestore firebaseFirestore) {
    // It is static, so callers who already hold both dependencies can build the use case without
    // any Provider.
    return new ChangeProfileUsernameUseCase(datastore, firebaseFirestore);
  }
}
