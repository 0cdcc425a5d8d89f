/*
 * Provides Google Sign-In options and a client built from them, so an injected GoogleSignInClient
 * requests an ID token, email and profile.
 */
package com.valsavo.genzart.di

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object GoogleModule {

    @Provides
    @Singleton
    fun provideGoogleSignClient(
        @ApplicationContext context: Context,
        options: GoogleSignInOptions
    ): GoogleSignInClient = GoogleSignIn.getClient(context, options)

    @Provides
    @Singleton
    fun provideGoogleSignOptions(): GoogleSignInOptions {
        // Starts from DEFAULT_SIGN_IN and adds ID-token, email and profile requests. The string
        // passed to requestIdToken is the server client id that the returned ID token is issued
        // for.
        return GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build()
    }
}
