/*
 * Supplies FirebaseFirestore to Dagger from FirebaseModule's bindFirebaseFirestore. The factory is
 * stateless, so create() returns a single lazily built instance.
 */
package com.valsavo.genzart.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_BindFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return bindFirebaseFirestore();
  }

  public static FirebaseModule_BindFirebaseFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called on every get(). Whether the same Firestore object comes back each time is not decided
   * by this factory. A null result throws.
   */
  public static FirebaseFirestore bindFirebaseFirestore() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.bindFirebaseFirestore());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_BindFirebaseFirestoreFactory INSTANCE = new FirebaseModule_BindFirebaseFirestoreFactory();
  }
}
