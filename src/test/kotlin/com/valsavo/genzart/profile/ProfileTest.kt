/*
 * Robolectric tests for the profile area: editing the username and photo, username rules, another
 * user's profile with follow, report and follower removal, guest prompts, settings links, account
 * deletion, logout, the own album, and linking Google from a guest. Each test seeds Firestore
 * directly through the small helpers below, drives the app through Compose semantics and the
 * navigation controller, then reads Firestore and Storage back to check what the app wrote. The
 * helper that seeds the signed-in user reads the id the app stored, so tests start the app before
 * calling it. The waiting helpers and startApp are inherited from AppTest.
 */
package com.valsavo.genzart.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import coil.imageLoader
import com.braralix.genzart.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.UsernameFirebaseRepository
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.usecase.username.SaveUsernameUseCase
import java.awt.image.BufferedImage
import java.io.File
import java.util.Date
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.local.LocalHost

/**
 * A fixed 400dp by 1000dp screen gives one layout, so the icon picks below can rely on the
 * top-to-bottom and left-to-right order of node bounds.
 */
@Config(qualifiers = "w400dp-h1000dp")
class ProfileTest : AppTest() {

    /**
     * A getter, so the Firestore instance is fetched each time a test reads it and never while the
     * class is built.
     */
    private val db get() = FirebaseFirestore.getInstance()

    /**
     * The Long constant makes the product Long: daysAgo(30) subtracts 2,592,000,000 ms, which
     * would overflow an Int (max 2,147,483,647).
     */
    private fun daysAgo(days: Int) = Date(System.currentTimeMillis() - days * 86_400_000L)

    /** Makes the signed-in user one who linked a Google account, with [fields] in their document; gives their id. */
    private fun linkedUser(username: String, vararg fields: Pair<String, Any?>): String {
        // The !! throws when no user id is stored yet, which is why each caller starts the app
        // first.
        val id = runBlocking { preferences.getUserId() }!!
        // Merge keeps the fields the app already wrote and overwrites only these; since map plus
        // takes the right side, [fields] override the defaults, as with "coins" to 7.
        db.collection("users").document(id).set(
            mapOf("email" to "$username@mail.example", "username" to username, "name" to username, "usernameChangeSuggested" to true) + fields,
            SetOptions.merge(),
        ).result
        // The id is the existing guest id, so the app sees the same user turn into a linked one.
        return id
    }

    /** A work of [userId] in [collection], as the backend writes them. */
    private fun work(collection: String, id: String, userId: String, likes: List<String>, created: Date, published: Date?, vararg more: Pair<String, Any?>) {
        // Plain set replaces the whole document; [more] adds extra fields such as avatarImageUrls,
        // and a null [published] stores an unpublished work.
        db.collection(collection).document(id).set(
            mapOf(
                "postId" to id, "userUuid" to userId, "prompt" to "a work", "imageUrl" to "${LocalHost.baseUrl}/storage/$id.jpg",
                "likes" to likes, "creationDate" to created, "publicationDate" to published, "width" to 512, "height" to 512,
            ) + more,
        ).result
    }

    private fun openProfileTab(main: MainActivity) {
        // Taps the bottom navigation item by view id, as a user would, rather than navigating
        // directly.
        main.findViewById<View>(R.id.nav_profile).performClick()
        // Done only when the nav controller reports the profile destination, so the next lookups
        // run on that screen.
        waitUntil("the profile tab shows") { main.navController.currentDestination?.id == R.id.fragment_profile }
    }

    /** The icons that answer a tap but carry no text (close, photo delete, photo edit...), top to bottom. */
    private fun iconButtons(): List<SemanticsNodeInteraction> =
        compose.onAllNodes(hasClickAction() and !hasSetTextAction() and !hasAnyDescendant(hasText("", substring = true)), useUnmergedTree = true)
            .fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }
            .map { node -> compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, useUnmergedTree = true) }

    /** Answers the photo picker the app opened with a picture the user chose, as the platform does; waits until the crop screen shows it. */
    private fun pickPhoto(main: MainActivity) {
        // The file sits in the app cache dir, so the picked Uri is a plain file Uri that the app
        // can read.
        val picked = File(context.cacheDir, "picked.jpg")
        // A 300 by 200 solid orange JPEG, enough for the crop screen to load something.
        ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { color = java.awt.Color.ORANGE; fillRect(0, 0, 300, 200) } }, "jpg", picked)
        // Takes the last activity the app started for a result and checks that it is a content
        // picker.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers that request with RESULT_OK and the file Uri as data, which is what the picker
        // returns.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The crop screen has loaded the photo once Coil's memory cache holds a key starting with
        // the file path; a null cache gives no keys, so the wait keeps polling.
        waitUntil("the crop screen shows the photo") { context.imageLoader.memoryCache?.keys.orEmpty().any { it.key.startsWith(picked.path) } }
    }

    /**
     * True only when the download-URL task has already succeeded, so a missing file reads as
     * false.
     */
    private fun storageHas(path: String) = FirebaseStorage.getInstance().reference.child(path).downloadUrl.isSuccessful

    @Test
    fun editProfileChecksTheNameAndSavesItWithTheCroppedPhotoThenDeletesThePhoto() {
        // Started first so linkedUser finds the stored guest id.
        val main = startApp()
        val me = linkedUser("ana_draws")
        // The usernames collection maps a name to its owner's uid; this entry is the current one
        // that saving a new name must remove.
        db.collection("usernames").document("ana_draws").set(mapOf("uid" to me, "lastUpdated" to Date())).result
        // Held by another uid; the later "Taken_Name" differs only in case and must still clash.
        db.collection("usernames").document("taken_name").set(mapOf("uid" to "someone", "lastUpdated" to Date())).result
        openProfileTab(main)
        waitForText(string(R.string.change_username)).performClick()
        waitUntil("the edit screen shows") { main.navController.currentDestination?.id == R.id.editProfileFragment }

        // onNode expects exactly one match, so this relies on the edit screen having a single text
        // field.
        val name = compose.onNode(hasSetTextAction())
        // An empty name must trip the length rule before anything is saved.
        name.performTextClearance()
        waitForText(string(R.string.button_text_save_and_continue)).performClick()
        waitForText(string(R.string.error_invalid_username_length))
        name.performTextInput("Taken_Name")
        compose.onNodeWithText(string(R.string.button_text_save_and_continue)).performClick()
        waitForText(string(R.string.error_username_exists))

        // Without a photo the lowest text-less icon is the photo edit button, which opens the
        // picker.
        iconButtons().last().performClick()
        pickPhoto(main)
        // Confirming the crop returns to the edit screen with the photo staged for saving.
        waitForText(string(R.string.button_text_choose_photo)).performClick()
        waitUntil("the edit screen is back") { main.navController.currentDestination?.id == R.id.editProfileFragment }
        name.performTextClearance()
        // Typed into the same node after the earlier errors, so the field keeps working after a
        // rejection.
        name.performTextInput("brush_master")
        waitForText(string(R.string.button_text_save_and_continue)).performClick()
        waitUntil("the profile is back") { main.navController.currentDestination?.id == R.id.fragment_profile }
        waitForText("brush_master")

        val user = db.collection("users").document(me).get().result
        assertEquals("brush_master", user.getString("username"))
        // The photo URL saved on the user must be the download URL of
        // profiles/<uid>/profile_image, showing the cropped photo was uploaded there.
        assertEquals(FirebaseStorage.getInstance().reference.child("profiles/$me/profile_image").downloadUrl.result.toString(), user.getString("photoUrl"))
        assertEquals(me, db.collection("usernames").document("brush_master").get().result.getString("uid"))
        // Renaming removes the old name's entry so it becomes free again.
        assertFalse(db.collection("usernames").document("ana_draws").get().result.exists())

        // the photo's delete button, above its edit button
        compose.onNodeWithText(string(R.string.change_username)).performClick()
        waitUntil("the edit screen shows") { main.navController.currentDestination?.id == R.id.editProfileFragment }
        // Once a photo exists three icons show: the top one, the photo delete and the photo edit,
        // so index 1 is delete.
        waitUntil("the photo shows with its delete button") { iconButtons().size == 3 }
        iconButtons()[1].performClick()
        // Deletion leaves photoUrl as an empty string rather than removing the field.
        waitUntil("the photo is deleted") { db.collection("users").document(me).get().result.getString("photoUrl") == "" }
        assertFalse(storageHas("profiles/$me/profile_image"))
    }

    /** Another user, as the store holds them. */
    private fun otherUser(id: String, username: String) {
        // Plain set with no merge; the document holds only these fields.
        db.collection("users").document(id).set(mapOf("id" to id, "username" to username, "name" to username, "email" to "$username@mail.example")).result
    }

    /**
     * True when list/<owner>/users/<other> exists; a follow is written as a followers entry under
     * the followed user and a followings entry under the follower.
     */
    private fun entry(list: String, owner: String, other: String) = db.collection(list).document(owner).collection("users").document(other).get().result.exists()

    @Test
    fun aUsernameHasThreeToSixteenLettersDigitsOrUnderscores() = runBlocking {
        // The use case writes under the stored user id, so it is set first.
        preferences.setUserId("ana")
        otherUser("ana", "ana_draws")
        // Built by hand from the Firebase repositories, so the rules are checked without any
        // screen.
        val save = SaveUsernameUseCase(UsernameFirebaseRepository(db), ProfileFirebaseRepository(db, FirebaseStorage.getInstance()), preferences)
        suspend fun result(name: String) = save.save(SaveUsernameUseCase.Params(name))
        // Two characters is below the minimum of three.
        assertEquals(SaveUsernameUseCase.Result.Failure.UsernameLength, result("ab"))
        // Seventeen characters is one past the maximum of sixteen.
        assertEquals(SaveUsernameUseCase.Result.Failure.UsernameLength, result("a".repeat(17)))
        assertEquals(SaveUsernameUseCase.Result.Failure.UsernameInvalid, result("ana.draws"))
        assertEquals(SaveUsernameUseCase.Result.Failure.UsernameInvalid, result("ana draws"))
        // Exactly sixteen characters (3+1+5+1+4+1+1) with mixed case, letters, digits and
        // underscores passes.
        assertEquals(SaveUsernameUseCase.Result.Success, result("Ana_Draws_2026_x"))
        // The profile keeps the name as typed, capitals included.
        assertEquals("Ana_Draws_2026_x", db.collection("users").document("ana").get().result.getString("username"))
        // The usernames entry is keyed by the lowercased name, which is why "Taken_Name" clashed
        // with "taken_name" above.
        assertEquals("ana", db.collection("usernames").document("ana_draws_2026_x").get().result.getString("uid"))
    }

    @Test
    fun anotherUsersProfileFromTheFeedAndOwnFollowers() {
        // Seeded before the app starts, so her work is in the feed when it first loads.
        otherUser("lena", "lena_paints")
        // Two likes make her card show "2", which is how her work is found on her profile later.
        work("imagePosts", "lenaWork", "lena", listOf("u1", "u2"), daysAgo(1), daysAgo(1))
        val main = startApp()
        val me = linkedUser("ana_draws")
        otherUser("bo", "bo_sketch")
        // With the next line this seeds both halves of bo following the signed-in user, so the
        // profile shows one follower.
        db.collection("followers").document(me).collection("users").document("bo").set(mapOf("followedAt" to Date(), "documentId" to "bo")).result
        db.collection("followings").document("bo").collection("users").document(me).set(mapOf("followedAt" to Date(), "documentId" to me)).result

        // the creator of a work in the feed
        waitForText("lena_paints").performClick()
        waitUntil("her profile shows") { main.navController.currentDestination?.id == R.id.otherProfileFragment }
        // Following writes both entries, and unfollowing removes both, as the assertions check.
        waitForText(string(R.string.button_text_follow)).performClick()
        waitForText(string(R.string.button_text_unfollow))
        assertTrue(entry("followers", "lena", me) && entry("followings", me, "lena"))
        compose.onNodeWithText(string(R.string.button_text_unfollow)).performClick()
        waitForText(string(R.string.button_text_follow))
        assertFalse(entry("followers", "lena", me) || entry("followings", me, "lena"))

        // her works open in the post details
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("2")), useUnmergedTree = true)[0].performClick()
        // Tapping the card opens the post details; back returns to her profile.
        waitUntil("her work shows") { main.navController.currentDestination?.id == R.id.postDetailsFragment }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("her profile is back") { main.navController.currentDestination?.id == R.id.otherProfileFragment }

        // report her
        waitForText("lena_paints")
        // The report action is the node whose content description is R.string.picture_delete.
        compose.onNodeWithContentDescription(string(R.string.picture_delete)).performClick()
        waitForText(string(R.string.alert_button_yes)).performClick()
        // A report adds the reporter's id to the user's flags; here the list holds exactly that
        // one id.
        waitUntil("she is reported") { db.collection("users").document("lena").get().result["flags"] == listOf(me) }

        // own followers: remove one
        openProfileTab(main)
        // The count of one comes from bo's seeded follow.
        waitForText(string(R.string.format_followers_count, 1)).performClick()
        waitUntil("the followers show") { main.navController.currentDestination?.id == R.id.profileFollowersFragment }
        waitForText("bo_sketch")
        // Following back from the list writes both entries and turns the button into "following".
        waitForText(string(R.string.button_text_follow)).performClick()
        waitForText(string(R.string.button_text_following))
        assertTrue(entry("followers", "bo", me) && entry("followings", me, "bo"))
        // The last text-less icon is the remove button on bo's row; removing asks for confirmation
        // first.
        iconButtons().last().performClick()
        waitForText(string(R.string.alert_button_remove)).performClick()
        // Removing a follower deletes both halves of his follow, not only the row.
        waitUntil("the follower is removed") { !entry("followers", me, "bo") && !entry("followings", "bo", me) }
        waitUntil("the follower leaves the list") { compose.onAllNodesWithText("bo_sketch").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aGuestFollowingFromSomeonesFollowersIsAskedToCreateAnAccount() {
        // No linkedUser call here, so the app stays on its anonymous guest.
        otherUser("lena", "lena_paints")
        otherUser("bo", "bo_sketch")
        work("imagePosts", "lenaWork", "lena", emptyList(), daysAgo(1), daysAgo(1))
        // Only the followers side is seeded; it is enough for the list to show bo.
        db.collection("followers").document("lena").collection("users").document("bo").set(mapOf("followedAt" to Date(), "documentId" to "bo")).result
        startApp()
        waitForText("lena_paints").performClick()
        waitForText(string(R.string.format_followers_count, 1)).performClick()
        waitForText("bo_sketch")
        waitForText(string(R.string.button_text_follow)).performClick()
        // Instead of following, a guest gets the login sheet offering Google.
        waitForText(string(R.string.continue_with) + " Google")
        // The guest's tap wrote no follow.
        assertFalse(entry("followers", "bo", runBlocking { preferences.getUserId() }!!))
    }

    /** Taps an icon beside the profile title: the premium crown at its start or the settings cog at its end. */
    private fun tapTitleIcon(atEnd: Boolean) {
        // Clickables beside the title text that have no text of their own, i.e. the icons flanking
        // the title.
        val icons = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(string(R.string.profile))) and !hasAnyDescendant(hasText("", substring = true)), useUnmergedTree = true)
        // withIndex keeps each node's position so the chosen one can be picked back out of the
        // collection.
        val nodes = icons.fetchSemanticsNodes().withIndex()
        // The rightmost left edge is the cog, the leftmost the crown.
        icons[(if (atEnd) nodes.maxBy { it.value.boundsInRoot.left } else nodes.minBy { it.value.boundsInRoot.left }).index].performClick()
    }

    @Test
    fun settingsOpenTheLinksAndTheSupportMail_deleteAccountClearsTheUsersDataAndFiles() {
        val main = startApp()
        val me = linkedUser("ana_draws")
        // The work's imageUrl ends in mine.jpg, matching the Storage file put on the next line, so
        // deletion is expected to remove both.
        work("imagePosts", "mine", me, emptyList(), daysAgo(1), daysAgo(1))
        FirebaseStorage.getInstance().reference.child("mine.jpg").putStream(byteArrayOf(1, 2, 3).inputStream()).result
        openProfileTab(main)
        waitForText("ana_draws")
        // The cog opens the settings screen.
        tapTitleIcon(atEnd = true)

        waitForText(string(R.string.terms_and_conditions)).performClick()
        // Each link starts an activity; reading nextStartedActivity consumes it, so the next peek
        // waits for a new one.
        waitUntil("the terms open") { shadowOf(main).peekNextStartedActivity() != null }
        // The terms link opens the URL stored in preferences.
        assertEquals(Uri.parse(runBlocking { preferences.getTermsUrl() }), shadowOf(main).nextStartedActivity.data)
        compose.onNodeWithText(string(R.string.privacy_policy)).performClick()
        waitUntil("the policy opens") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Uri.parse(runBlocking { preferences.getPolicyUrl() }), shadowOf(main).nextStartedActivity.data)
        compose.onNodeWithText(string(R.string.contact_support)).performClick()
        waitUntil("the mail chooser opens") { shadowOf(main).peekNextStartedActivity() != null }
        // Support opens a chooser whose EXTRA_INTENT is the mail intent.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The mail intent's selector carries the mailto scheme.
        assertEquals("mailto", mail.selector!!.data!!.scheme)
        // The mail body includes the user id.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(me))

        compose.onNodeWithText(string(R.string.delete_account)).performClick()
        waitForText(string(R.string.alert_title_delete_account))
        // Both the settings entry and the dialog button carry the delete text; the last node
        // fetched is the dialog's confirm.
        compose.onAllNodesWithText(string(R.string.delete_account)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        // A cleared account shows as an empty email on the user document.
        waitUntil("the account is cleared") { db.collection("users").document(me).get().result.getString("email") == "" }
        assertFalse(db.collection("imagePosts").document("mine").get().result.exists())
        assertFalse(storageHas("mine.jpg"))
        // After deletion the app signs in a different user.
        waitUntil("a new guest goes on") { runBlocking { preferences.getUserId() } != me }
    }

    @Test
    fun logOutFromTheSettingsGoesOnAsAFreshGuest() {
        val main = startApp()
        val me = linkedUser("ana_draws")
        openProfileTab(main)
        waitForText("ana_draws")
        tapTitleIcon(atEnd = true)
        waitForText(string(R.string.log_out)).performClick()

        // Logout is complete once the stored id changes.
        waitUntil("a new guest is signed in") { runBlocking { preferences.getUserId() } != me }
        val guest = FirebaseAuth.getInstance().currentUser!!
        assertTrue(guest.isAnonymous)
        // The new anonymous auth user and the stored id agree.
        assertEquals(runBlocking { preferences.getUserId() }, guest.uid)
        // The profile then offers creating an account again.
        waitForText(string(R.string.create_account), substring = true)
    }

    @Test
    fun ownProfileShowsAlbumAvatarsLikesCoinsAndThePremiumEntry() {
        val main = startApp()
        // The user document gets 7 coins, which the profile shows through R.string.pattern_coins.
        val me = linkedUser("ana_draws", "coins" to 7)
        // Own published work, three likes, shown as "2 days ago".
        work("imagePosts", "mine", me, listOf("u1", "u2", "u3"), daysAgo(2), daysAgo(2))
        // Own avatar with five likes and no publication date; the "5" finds its card below.
        work("avatars", "myAvatar", me, listOf("u1", "u2", "u3", "u4", "u5"), daysAgo(6), null, "avatarImageUrls" to listOf("${LocalHost.baseUrl}/storage/av.jpg"))
        // Someone else's work the user liked, which only the Likes tab shows as "4 days ago".
        work("imagePosts", "liked", "someone", listOf(me), daysAgo(4), daysAgo(4))
        openProfileTab(main)

        waitForText("ana_draws")
        waitForText(string(R.string.pattern_coins, 7))
        waitForText("2 days ago")
        // the avatar is not published yet: the owner still has it in the album, and its card opens its details
        waitForText("6 days ago")
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("5")), useUnmergedTree = true)[0].performClick()
        waitUntil("the avatar details show") { main.navController.currentDestination?.id == R.id.avatarDetailsFragment }
        main.onBackPressedDispatcher.onBackPressed()

        // Switching to the Likes tab shows the liked work.
        waitForText(string(R.string.likes)).performClick()
        waitForText("4 days ago")

        // not subscribed: the crown left of the title opens the subscription paywall
        tapTitleIcon(atEnd = false)
        waitUntil("the subscription paywall shows") { main.navController.currentDestination?.id == R.id.subscriptionFragment }
    }

    @Test
    fun aGuestLinksGoogleFromTheLoginSheet_andGetsAFreeUsernameMadeFromTheEmail() {
        // A var, because the activity is replaced when recreated below.
        var main = startApp()
        // The guest id before linking; the linked account must keep it.
        val me = runBlocking { preferences.getUserId() }!!
        // ann_berg is taken, so the name made from the email must get a number.
        db.collection("usernames").document("ann_berg").set(mapOf("uid" to "someone", "lastUpdated" to Date())).result
        openProfileTab(main)
        waitForText(string(R.string.create_account), substring = true).performClick()

        waitForText(string(R.string.continue_with) + " Google").performClick()
        // The sign-in request is captured before recreation, so its intent can be answered on the
        // new activity.
        val signIn = shadowOf(main).nextStartedActivityForResult
        // Rotated (the activity recreated) while Google's account chooser shows, the login sheet still takes its result.
        main = recreateMainActivity()
        // "Ann Berg" is no valid username: one is made from the email, numbered past the taken one
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, googleSignInResult("g-ann", "ann.berg@mail.example", "Ann Berg"))
        waitForText("ann_berg1")
        // The current auth user is no longer anonymous and kept the guest uid, so linking upgraded
        // the same account.
        val user = FirebaseAuth.getInstance().currentUser!!
        assertFalse(user.isAnonymous)
        assertEquals(me, user.uid)
        assertEquals("ann.berg@mail.example", db.collection("users").document(me).get().result.getString("email"))
        // The free name is recorded in usernames under the user's uid.
        assertEquals(me, db.collection("usernames").document("ann_berg1").get().result.getString("uid"))
    }
}
