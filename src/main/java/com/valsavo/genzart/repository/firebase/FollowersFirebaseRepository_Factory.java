/*
 * Builds FollowersFirebaseRepository objects that combine a FirebaseFirestore with an
 * AppPreferencesDatastoreService. Both are held as Providers and resolved on every get(), so each
 * new repository gets whatever those Providers return at that moment.
 */
package com.valsavo.genzart.repository.firebase;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersFirebaseRepository_Factory implements Factory<FollowersFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Second dependency, resolved after Firestore in get().
   */
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public FollowersFirebaseRepository_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.firestoreProvider = firestoreProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public FollowersFirebaseRepository get() {
    return newInstance(firestoreProvider.get(), datastoreProvider.get());
  }

  /**
   * Returns a new factory each call; the two Providers must be given in Firestore, datastore
   * order, which their distinct parameter types enforce.
   */
  public static FollowersFirebaseRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new FollowersFirebaseRepository_Factory(firestoreProvider, datastoreProvider);
  }

  public static FollowersFirebaseRepository newInstance(FirebaseFirestore firestore,
      AppPreferencesDatastoreService datastore) {
    return new FollowersFirebaseRepository(firestore, datastore);
  }
}
