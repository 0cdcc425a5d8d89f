/*
 * Supplies FirebaseStorage to Dagger through FirebaseModule's bindFirebaseStorage, with a null
 * check on the result.
 */
package com.valsavo.genzart.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_BindFirebaseStorageFactory implements Factory<FirebaseStorage> {
  @Override
  public FirebaseStorage get() {
    return bindFirebaseStorage();
  }

  /**
   * Returns the one shared factory held by InstanceHolder rather than building a new one. This
   * works because the factory keeps no state.
   */
  public static FirebaseModule_BindFirebaseStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorage bindFirebaseStorage() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.bindFirebaseStorage());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_BindFirebaseStorageFactory INSTANCE = new FirebaseModule_BindFirebaseStorageFactory();
  }
}
