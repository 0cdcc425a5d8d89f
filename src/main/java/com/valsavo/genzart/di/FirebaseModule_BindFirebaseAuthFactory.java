/*
 * Supplies FirebaseAuth to Dagger from FirebaseModule's bindFirebaseAuth. That method takes no
 * inputs, so the factory has no fields and one shared instance serves every caller.
 */
package com.valsavo.genzart.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_BindFirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return bindFirebaseAuth();
  }

  public static FirebaseModule_BindFirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth bindFirebaseAuth() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.bindFirebaseAuth());
  }

  /**
   * This holder class delays creating the shared factory until create() first reads INSTANCE. JVM
   * class initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_BindFirebaseAuthFactory INSTANCE = new FirebaseModule_BindFirebaseAuthFactory();
  }
}
