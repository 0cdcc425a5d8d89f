/*
 * Covers coins, subscriptions and prompts. The UI tests open the profile tab's coin and crown
 * entries, answer the Google sign-in activity with a built result, share the referral link,
 * complete the subscription payment page served by the local backend, and check the new-coins
 * popup, the review prompt and a generation started from the launch intent. Most UI tests end by
 * reading the users document of the current Firebase user. The last two tests skip the UI: they
 * build the coin, subscription and rate services and use cases by hand, on the same preferences
 * and Firestore, and assert on the state each call leaves.
 */
package com.valsavo.genzart.paywall

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import com.braralix.genzart.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.profile.ProfileCoinsService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.main.coins.NewCoinsDialog
import com.valsavo.genzart.ui.screens.main.generation.image.result.ResultFragmentArgs
import com.valsavo.genzart.usecase.profile.referral.CheckNewCoinsUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import com.valsavo.genzart.usecase.subscription.UpdateSubscribeUserStateUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.local.LocalHost
import java.net.HttpURLConnection
import java.net.URL

class PaywallTest : AppTest() {

    /**
     * These getters build a new instance on every access; each one reads the shared Firestore
     * instance.
     */
    private val firestore get() = FirebaseFirestore.getInstance()
    private val users get() = firestore.collection("users")
    private val profiles get() = ProfileFirebaseRepository(firestore, FirebaseStorage.getInstance())

    /**
     * The !! throws when no Firebase user is signed in, so it is called only after the splash has
     * run.
     */
    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    private fun openProfileTab(main: MainActivity) {
        main.findViewById<View>(R.id.nav_profile).performClick()
        waitUntil("the profile shows") { main.navController.currentDestination?.id == R.id.fragment_profile }
    }

    /** Taps "Continue with Google" on the login type sheet and answers as play-services-auth's SignInHubActivity does. */
    private fun continueWithGoogle(main: MainActivity, email: String) {
        // The label is the continue_with string joined to " Google", which is how the sheet's
        // button text is matched.
        waitForText(string(R.string.continue_with) + " Google").performClick()
        val signIn = shadowOf(main).nextStartedActivityForResult
        // The sign-in request is answered with an account whose Google id is built from the
        // e-mail, so each e-mail maps to its own account.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, googleSignInResult("google-$email", email))
        // Linking is complete once the e-mail appears in the user's document, which the following
        // steps rely on.
        waitUntil("the account is linked") { users.document(uid()).get().result.getString("email") == email }
    }

    @Test
    fun coinsPaywall_invitingFriendsSharesTheReferralLinkOnceTheUserHasAnAccount() {
        val main = startApp()
        openProfileTab(main)
        // Without a Google account the profile card leads to the login type sheet first.
        waitForText(string(R.string.create_account)).performClick()
        continueWithGoogle(main, "ann@example.com")
        // The coin count is set only after linking, so the profile's coin label shows 4 and leads
        // to the coins paywall.
        users.document(uid()).update("coins", 4).result
        waitForText(string(R.string.pattern_coins, 4)).performClick()
        waitUntil("the coins paywall shows") { main.navController.currentDestination?.id == R.id.coinsFragment }

        waitForText(string(R.string.text_invite_friends)).performClick()
        var chooser: Intent? = null
        // Only a chooser intent counts; any other started activity is taken from the queue and
        // skipped.
        waitUntil("the share sheet opens") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        val link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("links.example", link.host)
        // Whoever opens the shared link arrives with the inviter's referral.
        val opened = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, link)).result!!.link
        assertEquals(Uri.parse("https://referral.example/?ref=${uid()}"), opened)
        // One share raises numInvitesSent from none to 1.
        assertEquals(1L, users.document(uid()).get().result.getLong("numInvitesSent"))
    }

    /**
     * Redirects are not followed, so a 302 and its Location header can be read by hand further
     * down.
     */
    private fun get(url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }

    @Test
    fun subscriptionPaywall_playBillingOffersNoPlanHere_withStripeOnItsPageSubscribes() {
        val main = startApp()
        openProfileTab(main)
        // The crown at the top left of the profile opens the paywall.
        waitUntil("the crown shows") { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val clickables = compose.onAllNodes(hasClickAction())
        // This picks the clickable node nearest the top-left corner. The score top × 10,000 + left
        // ranks by top first and by left only among nodes on the same top edge. For example, a
        // node at top 20, left 16 scores 200,016, which beats top 20, left 300 at 200,300 and any
        // node at top 21 at 210,000 or more.
        clickables[clickables.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top * 10_000 + it.value.boundsInRoot.left }.index].performClick()
        waitUntil("the paywall shows") { main.navController.currentDestination?.id == R.id.subscriptionFragment }
        waitForText(string(R.string.premium_feature_upscale))

        // Play Billing has no store here: no plan is listed, so subscribing (after the sign-in it asks for) buys nothing.
        waitForText(string(R.string.button_text_subscribe_now)).performClick()
        // Subscribing asks for sign-in first, and that sheet is answered here.
        continueWithGoogle(main, "ann@example.com")
        waitUntil("the sheet closes") { compose.onAllNodesWithText(string(R.string.continue_with) + " Google").fetchSemanticsNodes().isEmpty() }
        // No price per month and no free trial text is shown, so no plan was listed to buy.
        assertTrue(compose.onAllNodesWithText("/month", substring = true).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText(string(R.string.free_trial)).fetchSemanticsNodes().isEmpty())
        assertEquals(R.id.subscriptionFragment, main.navController.currentDestination?.id)
        // The failed purchase left the user not subscribed.
        assertNotEquals(Profile.UserState.SUBSCRIBED.value, users.document(uid()).get().result.getString("userState"))

        // With Stripe switched on, the payment backend's subscription page opens instead.
        runBlocking { preferences.setEnableStripeSubscription(true) }
        // Matching the text and a click action together picks the button itself rather than
        // another node with the same label.
        compose.onNode(hasText(string(R.string.button_text_subscribe_now)) and hasClickAction()).performClick()
        waitUntil("the Stripe screen shows") { main.navController.currentDestination?.id == R.id.stripeSubscriptionFragment }
        var web: WebView? = null
        // Each poll lets Compose settle and then searches the view tree for a WebView that has
        // loaded a URL.
        waitUntil("the payment page loads") { compose.waitForIdle(); webView(main)?.also { web = it }?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(web!!).lastLoadedUrl
        assertTrue(page, page.startsWith("${LocalHost.baseUrl}/payment/subscribe/"))
        val html = get(page).inputStream.bufferedReader().readText()
        // The page served for this user offers the yearly plan and shows the linked e-mail.
        assertTrue(html, "Yearly plan (plan_year)" in html && "ann@example.com" in html)

        // The user taps Subscribe on the page; the backend answers with a redirect to the success URL.
        navigate(web!!, URL(URL(page), Regex("id=\"pay\" href=\"([^\"]+)\"").find(html)!!.groupValues[1]).toString())
        val redirect = get(shadowOf(web!!).lastLoadedUrl)
        // Requesting the loaded pay URL without following redirects must give a 302. Its Location
        // is then handed to the client as the next link, so the app sees the success URL.
        assertEquals(302, redirect.responseCode)
        navigate(web!!, redirect.getHeaderField("Location"))
        waitForText(string(R.string.text_subscription_activated))
        compose.onNodeWithText(string(R.string.text_ok)).performClick()
        // After OK the paywall closes back to the profile, and the users document now holds the
        // subscribed state.
        waitUntil("the paywall closes for the subscriber") { main.navController.currentDestination?.id == R.id.fragment_profile }
        assertEquals(Profile.UserState.SUBSCRIBED.value, users.document(uid()).get().result.getString("userState"))
    }

    @Test
    @Config(qualifiers = "w400dp-h900dp")
    fun newCoinsShowOnceAndAPremiumStyleSpendsOneCoinWithANotice() {
        runBlocking { preferences.setFirstRun(false) }
        launchSplash()
        // peekNextStartedActivity leaves the intent in the queue, so openMainActivity can still
        // take it. The coins are written before the main activity starts.
        waitUntil("the splash is done") {
            shadowOf(context as android.app.Application).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
        }
        // Coins that arrived (as a referral brings them) while the user was away.
        users.document(uid()).set(mapOf("coins" to 2, "newCoins" to 2), SetOptions.merge()).result
        var main = openMainActivity()

        waitForText(string(R.string.pattern_earn_new_coins, 2))
        assertTrue(main.supportFragmentManager.fragments.any { it is NewCoinsDialog })
        // Rotated (the activity recreated), the popup shows again with its count.
        main = recreateMainActivity()
        waitForText(string(R.string.pattern_earn_new_coins, 2))
        // After recreation exactly one popup exists, so the dialog is restored without being shown
        // a second time.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is NewCoinsDialog })
        compose.onNodeWithText(string(R.string.text_ok)).performClick()
        waitUntil("the popup closes") { main.supportFragmentManager.fragments.none { it is NewCoinsDialog } }
        // Closing the popup resets newCoins to 0, so the coins are reported only once.
        assertEquals(0L, users.document(uid()).get().result.getLong("newCoins"))

        main.findViewById<View>(R.id.fragment_create).performClick()
        waitForText(string(R.string.create_input_hint))
        compose.onNode(hasSetTextAction()).performTextInput("a neon city")
        compose.onNode(hasScrollToKeyAction()).performScrollToKey("neon-punk")
        waitForText("Neon Punk").performClick()
        waitForText(string(R.string.generate)).performClick()
        waitUntil("the result shows", 60_000) { main.navController.currentDestination?.id == R.id.fragment_result }

        // The premium style takes one coin, so the count goes from 2 to 1.
        waitUntil("the coin is spent") { users.document(uid()).get().result.getLong("coins") == 1L }
        val history = users.document(uid()).collection("coinsHistory").get().result.documents.single()
        // The spending is logged as a single history entry of amount 1.
        assertEquals("spent" to "Generation post", history.getString("actionType") to history.getString("actionTypeString"))
        assertEquals(1L, history.getLong("amount"))
        waitUntil("the coin notice shows") { ShadowToast.showedToast(string(R.string.text_coin_used)) }
        // Exactly one toast was shown during the test: the notice that a coin was used.
        assertEquals(1, ShadowToast.shownToastCount())
        // The popup does not come back after the generation.
        assertTrue(main.supportFragmentManager.fragments.none { it is NewCoinsDialog })
    }

    @Test
    fun theThirdStartAsksForAReviewWithRemoteConfigTexts() {
        // Resetting the counter makes the three starts below the ones that count toward the
        // prompt.
        runBlocking { preferences.setCountStartedAppForReview(0) }
        startApp()
        launchSplash()
        openMainActivity()
        launchSplash()
        val main = openMainActivity()

        // The prompt appears asynchronously, so the test polls for the latest dialog until it is
        // an AlertDialog that is showing.
        waitUntil("the review prompt shows", 20_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Tell us what you think", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals("Your review helps other people find the app and helps us make it better.", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        assertEquals("Write a review", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // After these starts the stored start count reads 4.
        assertEquals(4, runBlocking { preferences.getCountStartedAppForReview() })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = nextStartedActivity(main, "the store opens")
        // The positive button opens the store's details page for this package.
        assertEquals(Uri.parse("market://details?id=${context.packageName}"), store.data)
    }

    @Test
    fun generationDataInTheLaunchIntentOpensThatGeneration() {
        val main = startApp(
            Intent().putExtra("generationType", "image").putExtra("prompt", "a red fox in snow")
                .putExtra("filterCode", 2).putExtra("width", 512).putExtra("height", 768)
        )
        waitUntil("the result shows", 60_000) { main.navController.currentDestination?.id == R.id.fragment_result }
        val args = ResultFragmentArgs.fromBundle(main.navController.currentBackStackEntry!!.arguments!!)
        // filterCode 2 from the intent reaches the result screen as filterId "anime", together
        // with the prompt.
        assertEquals("a red fox in snow" to "anime", args.prompt to args.filterId)
        // Exactly one image post was stored, with the prompt, filter code and the 512 by 768 size
        // taken from the extras.
        val post = firestore.collection("imagePosts").whereEqualTo("userUuid", uid()).get().result.documents.single()
        assertEquals("a red fox in snow", post.getString("prompt"))
        assertEquals(2L, post.getLong("filterCode"))
        assertEquals(512L to 768L, post.getLong("width") to post.getLong("height"))

        // Recreated (a configuration change), the activity keeps its screens and opens the generation no second time.
        val recreated = recreateMainActivity()
        // The test runs the looper and clock for over two seconds of wall time, so a duplicate
        // generation after recreation has time to appear before the count is checked.
        val since = System.currentTimeMillis()
        waitUntil("the recreated activity settles") { System.currentTimeMillis() - since > 2_000 }
        assertEquals(R.id.fragment_result, recreated.navController.currentDestination?.id)
        assertEquals(1, firestore.collection("imagePosts").whereEqualTo("userUuid", uid()).get().result.size())
    }

    @Test
    fun newCoinsAreHandedOutOnce_aCoinIsChargedOnlyWithoutAnySubscription_andOnlyALinkedAccountIsSubscribed() = runBlocking {
        // The use cases are built by hand on user u1, with no free subscription stored locally, so
        // the test runs them directly with no screen involved.
        preferences.setUserId("u1")
        preferences.setFreeSubscriptionState(false)
        val logs = ProfileLogService(ProfileLogFirebaseRepository(firestore), profiles, preferences)
        val coins = ProfileCoinsService(preferences, ProfileCoinsFirebaseRepository(firestore))
        val checkNewCoins = CheckNewCoinsUseCase(preferences, profiles)
        val pay = CoinsPayUseCase(preferences, profiles, logs, coins)
        val updateState = UpdateSubscribeUserStateUseCase(preferences, profiles, logs)
        // These local helpers read the document again on every call, so each assertion sees the
        // latest write.
        fun user() = users.document("u1").get().result
        fun history() = users.document("u1").collection("coinsHistory").get().result.documents

        profiles.save(Profile(id = "u1", coins = 0, newCoins = 0))
        // New coins are reported once: Exist(3) is returned and newCoins is reset to 0, after
        // which the next check finds Empty.
        assertEquals(CheckNewCoinsUseCase.Result.Empty, checkNewCoins())
        users.document("u1").update("newCoins", 3).result
        assertEquals(CheckNewCoinsUseCase.Result.Exist(3), checkNewCoins())
        assertEquals(0L, user().getLong("newCoins"))
        assertEquals(CheckNewCoinsUseCase.Result.Empty, checkNewCoins())

        // Without coins the count stays at zero rather than going below it.
        pay(CoinsPayUseCase.Action.UPSCALING_IMAGE)
        assertEquals(0L, user().getLong("coins"))
        users.document("u1").update("coins", 2).result
        // With 2 coins, a paid action takes one, leaving 1.
        pay(CoinsPayUseCase.Action.MODIFY_POST)
        assertEquals(1L, user().getLong("coins"))
        // The looper is idled so the coin service's state, updated on the main thread, can be read
        // here.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, coins.usingCoinState.value)
        // Two premium cases are tried: a subscribed user, and a user with freeSubscription set. In
        // both, a generation charges nothing and the count stays at 1.
        for (premium in listOf(mapOf("userState" to "subscribed"), mapOf("userState" to "none", "freeSubscription" to true))) {
            users.document("u1").update(premium).result
            pay(CoinsPayUseCase.Action.GENERATION_POST)
            assertEquals(1L, user().getLong("coins"))
        }

        // A Play Billing subscription marks only an account with an e-mail as subscribed.
        users.document("u1").update(mapOf("userState" to "none", "freeSubscription" to false)).result
        // The call reports success, yet the state stays "none" because the document has no e-mail.
        assertTrue(updateState(Profile.UserState.SUBSCRIBED).isSuccess)
        assertEquals("none", user().getString("userState"))
        users.document("u1").update("email", "ann@example.com").result
        // Once an e-mail is present, the subscribed state and then the canceled state are both
        // written.
        updateState(Profile.UserState.SUBSCRIBED)
        assertEquals("subscribed", user().getString("userState"))
        updateState(Profile.UserState.CANCELED)
        assertEquals("canceled", user().getString("userState"))

        // Only the paid action left its mark in the coin history.
        waitUntil("the payment is in the history") { history().any { it.getString("actionTypeString") == "Modify post" } }
        // The uncharged premium generations added no history entries.
        assertFalse(history().any { it.getString("actionTypeString") == "Generation post" })
    }

    @Test
    fun theRatePromptShowsOnlyAtTheExactCountWithCompleteTexts() = runBlocking {
        val rate = RateAppService(preferences)
        rate.saveRateDialogConfig("Enjoying it?", "Rate us", "Rate", "Later")
        // This second rate config has an empty message. The final assertion still expects the
        // first config's texts, so the incomplete config does not replace the complete one.
        rate.saveRateDialogConfig("Half", "", "Rate", "Later")
        rate.saveReviewDialogConfig("Review us", "Tell others", "Review", "No")
        // The user needs 3 generated images and has 2, so no rate prompt is due yet. The start
        // count of 3 equals the threshold of 3, so the review prompt is due.
        preferences.setNeedGeneratedImagesForRate(3)
        preferences.setGeneratedImagesForRate(2)
        preferences.setNeedCountStartedAppForReview(3)
        preferences.setCountStartedAppForReview(3)
        // One image short of the threshold: no prompt; the third start: the review prompt.
        rate.checkRateAppDialog()
        rate.checkReviewAppDialog()
        // The state is set asynchronously, so the test polls the looper until a dialog state
        // appears.
        waitUntil("the review prompt is due", 15_000) { rate.dialogState.value is RateAppService.State.Dialog }
        assertEquals(RateAppService.State.Dialog(RateAppService.DialogConfig("Review us", "Tell others", "Review", "No")), rate.dialogState.value)
        // Checking for prompts does not change the generated-image count.
        assertEquals(2, preferences.getGeneratedImagesForRate())

        // This raises the count from 2 to 3, reaching the threshold, so the next check shows the
        // rate prompt with the complete texts.
        rate.upGeneratedImages()
        rate.checkRateAppDialog()
        waitUntil("the rate prompt is due", 15_000) { (rate.dialogState.value as? RateAppService.State.Dialog)?.config?.title == "Enjoying it?" }
        assertEquals(RateAppService.State.Dialog(RateAppService.DialogConfig("Enjoying it?", "Rate us", "Rate", "Later")), rate.dialogState.value)
    }
}
