/*
 * Stand-in for Google's sign-in service behind GoogleSignInClient.revokeAccess(): a host without
 * Google Play services never completes that task. Robolectric installs this shadow (shadows= in
 * src/test/resources/robolectric.properties), so the app's classes and its GoogleModule stay as
 * they are; revoking forgets the signed-in Google account and completes, as the service does.
 */
package stubs.host

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(GoogleSignInClient::class)
class ShadowGoogleSignInClient {

    @RealObject
    private lateinit var client: GoogleSignInClient

    @Implementation
    fun revokeAccess(): Task<Void> {
        // Completes at once without contacting Google, unlike the real revocation.
        Storage.getInstance(client.applicationContext).clear()
        return Tasks.forResult(null)
    }
}
