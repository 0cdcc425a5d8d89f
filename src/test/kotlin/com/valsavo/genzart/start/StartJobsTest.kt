/*
 * Tests for app start and sign-in: the first-run welcome and paywall, retry when the backend is
 * down, a referral link leading to Google sign-in, and the referral and Google sign-in use cases
 * on their own. UI tests launch SplashActivity, follow it into MainActivity and check the
 * navigation destination; the use case tests build each use case by hand from Firebase
 * repositories and the shared preferences. Both kinds then check the auth user, the stored
 * preferences and the user documents in Firestore.
 */
package com.valsavo.genzart.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.braralix.genzart.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository
import com.valsavo.genzart.service.profile.ProfileCoinsService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.splash.SplashActivity
import com.valsavo.genzart.usecase.profile.SignInWithGoogleUseCase
import com.valsavo.genzart.usecase.profile.referral.FetchReferralUseCase
import com.valsavo.genzart.usecase.profile.referral.RegisterReferralUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.local.LocalHost
import stubs.server.LocalServers

class StartJobsTest : AppTest() {

    /**
     * Getters, so each read builds from the Firebase instances current when the test runs.
     */
    private val firestore get() = FirebaseFirestore.getInstance()
    private val auth get() = FirebaseAuth.getInstance()
    private val profiles get() = ProfileFirebaseRepository(firestore, FirebaseStorage.getInstance())
    /**
     * A new log service on each read, wired to the same preferences as the app.
     */
    private val logs get() = ProfileLogService(ProfileLogFirebaseRepository(firestore), profiles, preferences)

    private fun ActivityScenario<SplashActivity>.activity(): SplashActivity {
        var splash: SplashActivity? = null
        // onActivity runs the block on the main thread before returning, so the activity is set by
        // the next line.
        onActivity { splash = it }
        return splash!!
    }

    private fun user(id: String): DocumentSnapshot = firestore.collection("users").document(id).get().result

    /**
     * A VIEW intent whose link parameter is the URL-encoded referral URL carrying ref=<referrer>,
     * with apn set to this app's package.
     */
    private fun referralLaunch(referrer: String) = Intent(Intent.ACTION_VIEW, Uri.parse(
        "https://links.example/?link=${Uri.encode("https://referral.example/?ref=$referrer")}&apn=${context.packageName}"
    ))

    @Test
    fun firstRunShowsWelcomeThenSubscriptionWhoseCloseLeadsHome_theNextRunGoesStraightHome() {
        // First run on, so the welcome flow shows.
        runBlocking { preferences.setFirstRun(true) }
        val splash = launchSplash().activity()

        waitForText(string(R.string.welcome_to_genazart))
        // The start signs in anonymously, stores that uid and creates its user document.
        val userId = runBlocking { preferences.getUserId() }!!
        assertEquals(userId, auth.currentUser!!.uid)
        assertTrue(auth.currentUser!!.isAnonymous)
        assertTrue(user(userId).exists())
        // The feed URL is set from the local backend during start.
        assertEquals("${LocalHost.baseUrl}/api/feed", runBlocking { preferences.getFeedUrl() })

        // Scrolled into view first, since the button may be below the fold.
        compose.onNodeWithText("Generate Art").performScrollTo().performClick()
        waitUntil("the subscription screen shows") { splash.navController.currentDestination?.id == R.id.subscriptionFragment }
        // The paywall's close cross (no text) is its top-most clickable.
        waitUntil("the paywall is drawn") { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val clickables = compose.onAllNodes(hasClickAction())
        // Taps the clickable with the smallest top edge, the close cross.
        clickables[clickables.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top }.index].performClick()
        assertEquals(R.id.fragment_home, openMainActivity().navController.currentDestination?.id)
        // Closing the paywall opens home and finishes the splash.
        assertTrue(splash.isFinishing)

        // Launched again with no first-run reset, it lands on home directly.
        launchSplash()
        assertEquals(R.id.fragment_home, openMainActivity().navController.currentDestination?.id)
    }

    @Test
    fun aStartWhileTheBackendDoesNotAnswerShowsRetry_whichGoesOnOnceItAnswers() {
        runBlocking { preferences.setFirstRun(false) }
        // With the stub servers stopped, the start's sign-in fails.
        LocalServers.stop()
        launchSplash()

        waitForText(string(R.string.alert_title_failure_auth))
        // Restarted before the retry, so the second attempt succeeds.
        LocalServers.start()
        compose.onNodeWithText(string(R.string.alert_button_retry)).performClick()
        assertEquals(R.id.fragment_home, openMainActivity().navController.currentDestination?.id)
    }

    @Test
    fun referralLinkLeadsToGoogleSignIn_thatLinksTheAnonymousAccountAndPaysTheReferrer() {
        runBlocking { preferences.setFirstRun(false) }
        // The referrer starts with 3 coins.
        firestore.collection("users").document("referrer1")
            .set(mapOf("id" to "referrer1", "email" to "ref@example.com", "coins" to 3)).result
        val scenario = launchSplash(referralLaunch("referrer1"))

        waitForText(string(R.string.text_please_create_account_or_login))
        compose.onNodeWithText(string(R.string.continue_with) + " Google").performClick()
        // Captured before recreation, so the recreated screen can receive the answer.
        val signIn = shadowOf(scenario.activity()).nextStartedActivityForResult
        // Rotated (the activity recreated) while Google's account chooser shows, the sign-in screen still takes its result.
        val splash = scenario.recreate().activity()
        // The result goes to the recreated splash, not the original.
        shadowOf(splash).receiveResult(signIn.intent, Activity.RESULT_OK, googleSignInResult("google-ann", "ann@example.com"))

        assertEquals(R.id.fragment_home, openMainActivity().navController.currentDestination?.id)
        val firebaseUser = auth.currentUser!!
        assertFalse(firebaseUser.isAnonymous)
        assertEquals("ann@example.com", firebaseUser.email)
        assertEquals(firebaseUser.uid, runBlocking { preferences.getUserId() })
        val me = user(firebaseUser.uid)
        assertEquals("referrer1", me.getString("referral"))
        // The newcomer ends with 5 coins.
        assertEquals(5L, me.getLong("coins"))
        val referrer = user("referrer1")
        // The referrer goes from 3 to 13, ten coins for the invite.
        assertEquals(13L, referrer.getLong("coins"))
        // The invite is counted once.
        assertEquals(1L, referrer.getLong("numInvitesJoined"))
    }

    @Test
    fun referralIsReadFromTheLinkAndPaidOnce_onlyForASignedInNewcomerWhoIsNotTheReferrer() = runBlocking {
        val fetch = FetchReferralUseCase(com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance(), preferences, logs)
        // A plain launch intent has no referral: Empty, and nothing is stored.
        assertEquals(FetchReferralUseCase.Result.Empty, fetch(Intent(Intent.ACTION_MAIN)))
        assertNull(preferences.getReferralUser())
        // The referral link yields Exist and stores the ref value.
        assertEquals(FetchReferralUseCase.Result.Exist, fetch(referralLaunch("ref")))
        assertEquals("ref", preferences.getReferralUser())

        preferences.setCountReferralBonusCoins(10)
        preferences.setCountUserBonusCoins(5)
        firestore.collection("users").document("ref").set(mapOf("id" to "ref", "email" to "r@example.com", "coins" to 1)).result
        // The newcomer has no email, which the use case treats as still anonymous.
        firestore.collection("users").document("new").set(mapOf("id" to "new", "coins" to 2)).result
        preferences.setUserId("new")
        val register = RegisterReferralUseCase(preferences, profiles, ProfileCoinsService(preferences, ProfileCoinsFirebaseRepository(firestore)))
        fun coins(id: String) = user(id).getLong("coins")

        register() // still anonymous: nothing is paid
        assertEquals(listOf(1L, 2L), listOf(coins("ref"), coins("new")))
        // Adding an email makes the newcomer a signed-in user.
        firestore.collection("users").document("new").update("email", "n@example.com").result
        register()
        // 1 + 10 = 11 for the referrer and 2 + 5 = 7 for the newcomer.
        assertEquals(listOf(11L, 7L), listOf(coins("ref"), coins("new")))
        // newCoins records each bonus on its own.
        assertEquals(listOf(10L, 5L), listOf(user("ref").getLong("newCoins"), user("new").getLong("newCoins")))
        // The stored referral is cleared once paid, so it is not paid again.
        assertNull(preferences.getReferralUser())
        preferences.setReferralUser("ref")
        // The newcomer's referral is already recorded, so nothing is paid.
        register() // the newcomer has a referrer already
        preferences.setUserId("ref")
        // Signed in as the referrer, using one's own link pays nothing.
        register() // one's own link
        assertEquals(listOf(11L, 7L), listOf(coins("ref"), coins("new")))
        // One history entry per payment, two in all; the wait gives the writes time to land.
        waitUntil("the coin history is written") {
            firestore.collection("users").document("ref").collection("coinsHistory").get().result.size() +
                firestore.collection("users").document("new").collection("coinsHistory").get().result.size() == 2
        }
    }

    @Test
    fun googleSignInLinksTheAnonymousUser_aReturningGoogleAccountGetsItsOwnUserBack_aFailedChoiceIsAnError() = runBlocking {
        val signIn = SignInWithGoogleUseCase(auth, preferences, ProfileSessionService(firestore, logs), profiles, logs)
        // The anonymous user is signed in directly so the use case has an account to link.
        val anonymous = auth.signInAnonymously().result.user!!.uid
        // Four coins on the anonymous user, to check that linking keeps them.
        profiles.save(com.valsavo.genzart.model.profile.Profile(id = anonymous, coins = 4))

        assertEquals(SignInWithGoogleUseCase.Result.Success, signIn.signIn(ActivityResult(Activity.RESULT_OK, googleSignInResult("g-1", "ann@example.com"))))
        // Linking keeps the anonymous uid and stores it in preferences.
        assertEquals(anonymous, auth.currentUser!!.uid)
        assertEquals(anonymous, preferences.getUserId())
        assertEquals("ann@example.com", user(anonymous).getString("email"))
        assertEquals(4L, user(anonymous).getLong("coins"))

        // Another install: a fresh anonymous user signs in with the same Google account.
        auth.signOut()
        // A fresh anonymous uid, as on a new install.
        val other = auth.signInAnonymously().result.user!!.uid
        assertNotEquals(anonymous, other)
        assertEquals(SignInWithGoogleUseCase.Result.Success, signIn.signIn(ActivityResult(Activity.RESULT_OK, googleSignInResult("g-1", "ann@example.com"))))
        // The same Google account brings back the first user, replacing the fresh one.
        assertEquals(anonymous, auth.currentUser!!.uid)
        assertEquals(anonymous, preferences.getUserId())

        // The chooser gave back no account (as on a sign-in error).
        assertTrue(signIn.signIn(ActivityResult(Activity.RESULT_OK, Intent())) is SignInWithGoogleUseCase.Result.Error)
        // After that error the stored user id stays the same.
        assertEquals(anonymous, preferences.getUserId())
    }
}
