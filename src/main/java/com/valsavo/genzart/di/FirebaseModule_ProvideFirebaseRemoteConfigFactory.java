/*
 * Supplies FirebaseRemoteConfig to Dagger by calling FirebaseModule's provideFirebaseRemoteConfig,
 * which takes no inputs.
 */
package com.valsavo.genzart.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The factory keeps no result, so each get() runs the module method again. A null return is
   * rejected with a NullPointerException.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseRemoteConfig());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first access to InstanceHolder, which happens inside create(), and shared after
     * that.
     */
    private static final FirebaseModule_ProvideFirebaseRemoteConfigFactory INSTANCE = new FirebaseModule_ProvideFirebaseRemoteConfigFactory();
  }
}
