/*
 * Supplies GoogleSignInOptions to Dagger from GoogleModule's provideGoogleSignOptions. That method
 * takes no arguments, so the factory is stateless and shared.
 */
package com.valsavo.genzart.di;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleModule_ProvideGoogleSignOptionsFactory implements Factory<GoogleSignInOptions> {
  @Override
  public GoogleSignInOptions get() {
    return provideGoogleSignOptions();
  }

  public static GoogleModule_ProvideGoogleSignOptionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Null-checks the module result. Each call asks the module again, so whether one options object
   * is reused is not decided here.
   */
  public static GoogleSignInOptions provideGoogleSignOptions() {
    return Preconditions.checkNotNullFromProvides(GoogleModule.INSTANCE.provideGoogleSignOptions());
  }

  private static final class InstanceHolder {
    private static final GoogleModule_ProvideGoogleSignOptionsFactory INSTANCE = new GoogleModule_ProvideGoogleSignOptionsFactory();
  }
}
