// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not the real library.
// Accounts live in this process's memory; there is no server and no password.
package com.google.firebase.auth

import stubs.local.PerApp
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import org.json.JSONObject
import stubs.local.taskOf
import java.util.UUID

class FirebaseAuth private constructor() {
    private val accounts = mutableListOf<FirebaseUser>()

    @get:Synchronized
    var currentUser: FirebaseUser? = null
        private set

    /** Keeps a signed-in anonymous user; otherwise makes a new anonymous account with a fresh uid. */
    @Synchronized
    fun signInAnonymously(): Task<AuthResult> = taskOf {
        val user = currentUser?.takeIf { it.isAnonymous } ?: newUser(isAnonymous = true, email = null)
        currentUser = user
        AuthResult(user)
    }

    /** Signs in to the account that holds the Google account of [credential], creating it on first use. */
    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = taskOf {
        // Only Google credentials work here. Any other credential fails at this cast, while
        // Firebase accepts other providers' credentials.
        val google = credential as GoogleAuthCredential
        val user = accounts.firstOrNull { it.googleId == google.accountId }
            ?: newUser(isAnonymous = false, email = google.email).also { it.googleId = google.accountId }
        currentUser = user
        AuthResult(user)
    }

    /** The sign-in methods of the accounts known here whose e-mail is [email]. */
    @Synchronized
    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> = taskOf {
        val google = accounts.any { it.email.equals(email, ignoreCase = true) && it.googleId != null }
        SignInMethodQueryResult(if (google) listOf(GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD) else emptyList())
    }

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    @Synchronized
    internal fun link(user: FirebaseUser, credential: GoogleAuthCredential): AuthResult {
        if (accounts.any { it !== user && it.googleId == credential.accountId }) {
            // Firebase throws FirebaseAuthUserCollisionException for this case. This stub throws a
            // plain FirebaseException.
            throw FirebaseException("This credential is already associated with a different user account.")
        }
        if (user.googleId != null && user.googleId != credential.accountId) {
            throw FirebaseException("User has already been linked to the given provider.")
        }
        user.googleId = credential.accountId
        user.email = credential.email ?: user.email
        user.isAnonymous = false
        return AuthResult(user)
    }

    private fun newUser(isAnonymous: Boolean, email: String?): FirebaseUser {
        val uid = UUID.randomUUID().toString().replace("-", "").take(28)
        return FirebaseUser(this, uid, isAnonymous, email).also { accounts += it }
    }

    companion object {
        private val shared = PerApp { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared.get()
    }
}

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    isAnonymous: Boolean,
    email: String?,
) {
    var isAnonymous: Boolean = isAnonymous
        internal set
    var email: String? = email
        internal set
    internal var googleId: String? = null

    /** Adds the Google account of [credential] to this user, which keeps its uid and takes the account's e-mail. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> =
        taskOf { auth.link(this, credential as GoogleAuthCredential) }
}

class AuthResult internal constructor(val user: FirebaseUser?)

class SignInMethodQueryResult internal constructor(val signInMethods: List<String>?)

abstract class AuthCredential internal constructor() {
    abstract val provider: String
}

/**
 * A Google credential. Its id token is read as Google's id tokens are made: a JWT whose payload
 * (base64url JSON, the part between the first two dots) carries the account id `sub` and `email`.
 * A token that is not a JWT is taken as the account id itself, with no e-mail.
 */
internal class GoogleAuthCredential(idToken: String) : AuthCredential() {
    override val provider: String get() = GoogleAuthProvider.PROVIDER_ID
    val accountId: String
    val email: String?

    init {
        val claims = idToken.split('.').takeIf { it.size >= 2 }?.let {
            try {
                JSONObject(String(Base64.decode(it[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            } catch (e: Exception) {
                null
            }
        }
        accountId = claims?.optString("sub")?.takeIf { it.isNotEmpty() } ?: idToken
        email = claims?.optString("email")?.takeIf { it.isNotEmpty() }
    }
}

object GoogleAuthProvider {
    const val PROVIDER_ID: String = "google.com"
    const val GOOGLE_SIGN_IN_METHOD: String = "google.com"

    /**
     * The access token is ignored, and a null id token throws. Firebase accepts either token.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        GoogleAuthCredential(requireNotNull(idToken) { "Must specify an idToken or an accessToken." })
}
