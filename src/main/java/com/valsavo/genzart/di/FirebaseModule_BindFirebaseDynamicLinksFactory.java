/*
 * Supplies FirebaseDynamicLinks to Dagger by calling FirebaseModule's bindFirebaseDynamicLinks
 * with no arguments and null-checking the result. It needs no dependencies, so create() hands back
 * one shared factory.
 */
package com.valsavo.genzart.di;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_BindFirebaseDynamicLinksFactory implements Factory<FirebaseDynamicLinks> {
  @Override
  public FirebaseDynamicLinks get() {
    return bindFirebaseDynamicLinks();
  }

  public static FirebaseModule_BindFirebaseDynamicLinksFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module is turned into a NullPointerException here, so get() cannot return
   * null.
   */
  public static FirebaseDynamicLinks bindFirebaseDynamicLinks() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.bindFirebaseDynamicLinks());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_BindFirebaseDynamicLinksFactory INSTANCE = new FirebaseModule_BindFirebaseDynamicLinksFactory();
  }
}
