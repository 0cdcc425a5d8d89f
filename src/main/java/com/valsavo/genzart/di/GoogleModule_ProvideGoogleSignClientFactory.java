/*
 * Supplies a GoogleSignInClient to Dagger from two inputs: a Context and GoogleSignInOptions. Each
 * is pulled from its own provider on every get(). Both are passed to GoogleModule's
 * provideGoogleSignClient, and the result is null-checked before it is returned.
 */
package com.valsavo.genzart.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleModule_ProvideGoogleSignClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<Context> contextProvider;

  private final Provider<GoogleSignInOptions> optionsProvider;

  public GoogleModule_ProvideGoogleSignClientFactory(Provider<Context> contextProvider,
      Provider<GoogleSignInOptions> optionsProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // The context is fetched first, then the options. Each provider is queried anew per call, so
    // any caching is up to the providers themselves.
    return provideGoogleSignClient(contextProvider.get(), optionsProvider.get());
  }

  public static GoogleModule_ProvideGoogleSignClientFactory create(
      Provider<Context> contextProvider, Provider<GoogleSignInOptions> optionsProvider) {
    return new GoogleModule_ProvideGoogleSignClientFactory(contextProvider, optionsProvider);
  }

  /**
   * Static path for callers that hold both values. A null from the module raises a
   * NullPointerException instead of being returned.
   */
  public static GoogleSignInClient provideGoogleSignClient(Context context,
      GoogleSignInOptions options) {
    return Preconditions.checkNotNullFromProvides(GoogleModule.INSTANCE.provideGoogleSignClient(context, options));
  }
}
