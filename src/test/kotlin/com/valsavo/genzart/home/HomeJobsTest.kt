/*
 * Exercises the home feed and the profile album's detail screens under Robolectric, using content
 * made through the generation backend before or while the app runs. The helpers story, avatarStory
 * and image call the backend and the Firebase repositories directly to create works for a given
 * user. Each on-screen action (like, hide, report, delete, copy, share, navigate) is then checked
 * against Firestore, the Room post cache, the clipboard, toasts or navController. The firestore,
 * posts and me properties are getters, so every use fetches the instance and the user id again.
 * opens and openCell pair a tap with waits on the destination, so each step starts from a known
 * screen.
 */
package com.valsavo.genzart.home

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.navigation.NavDestination.Companion.hierarchy
import com.braralix.genzart.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.di.RoomModule
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarStoryDto
import com.valsavo.genzart.network.dto.post.generation.GenerateAudioDto
import com.valsavo.genzart.network.dto.post.generation.RealtimeImageGenerationDto
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.valsavo.genzart.repository.firebase.AvatarReferenceImageFirebaseRepository
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.main.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Date
import java.util.UUID

/** The home feed and the post and avatar details, with works made by the generation backend, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h800dp")
class HomeJobsTest : AppTest() {

    private val firestore get() = FirebaseFirestore.getInstance()
    private val posts get() = PostFirebaseRepository(firestore)
    /**
     * Blocks on preferences and non-null-asserts the id, so any use before an id is stored throws.
     */
    private val me get() = runBlocking { preferences.getUserId() }!!

    /**
     * The same generator supplies the story, audio, reference and avatar ids; each call gives a
     * fresh UUID.
     */
    private fun id() = UUID.randomUUID().toString()

    /** A published realtime story of [prompts], with one piece of music per prompt. */
    private fun story(userId: String, vararg prompts: String): Post = runBlocking {
        // Every frame shares this story id and differs only by its index i. Each piece of music
        // gets its own id but points at the story through this same id.
        val id = id()
        prompts.forEachIndexed { i, prompt ->
            api.realtimeGeneration(backend("realtime-image-generation"), RealtimeImageGenerationDto(id, userId, prompt, 512, 512, 0, i, 7L)).done()
            api.generateAudio(backend("generate-audio"), GenerateAudioDto(id(), id, userId, "music", prompt, "story")).done()
        }
        // The story is read back and given today's publicationDate, and that copy is both written
        // and returned, so callers hold the published version.
        posts.getStoryById(id).copy(publicationDate = Date()).also { posts.updateStory(it) }
    }

    /** An avatar story of the user's reference photo (here a picture the backend drew for them). */
    private fun avatarStory(userId: String, prompt: String): Post = runBlocking {
        // The reference photo is a picture the backend drew with publish = false; only its URL is
        // reused, under a fresh reference id.
        val reference = ReferenceImage(imageId = id(), imageUrl = image(userId, "a selfie", publish = false).imageUrl, userUuid = userId)
        AvatarReferenceImageFirebaseRepository(firestore, FirebaseStorage.getInstance()).save(reference)
        val id = id()
        api.generateAvatarStory(backend("generate-avatar-story"), GenerateAvatarStoryDto(id, reference.imageId, userId, prompt, 0, 0)).done()
        // The avatar is read back by the id it was generated under.
        AvatarFirebaseRepository(firestore).getAvatarById(id)
    }

    private fun tap(description: String) = compose.onNodeWithContentDescription(description).performClick()

    /**
     * hierarchy holds the current destination and its parent graphs, so a nested graph id such as
     * nav_shop matches any screen inside it.
     */
    private fun MainActivity.isAt(destination: Int) = navController.currentDestination?.hierarchy?.any { it.id == destination } == true

    /** Taps [description] (a content description, or a text), waits for [destination], and goes back to [from]. */
    private fun MainActivity.opens(description: String, destination: Int, from: Int, byText: Boolean = false) {
        if (byText) compose.onNodeWithText(description).performClick() else tap(description)
        waitUntil("$description opens its screen") { isAt(destination) }
        // Back must return to the exact id [from]; a nested screen under [from] would not end the
        // wait.
        onBackPressedDispatcher.onBackPressed()
        waitUntil("the screen shows again") { navController.currentDestination?.id == from }
    }

    /** A tap on the right half of the story on screen, which moves it to its next frame. */
    private fun nextFrame() = compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { click(percentOffset(0.7f, 0.45f)) }

    @Test
    fun homeFeedPlaysStoriesAndActsOnPosts() {
        // The profile gives "mira" a username, the text that later opens her profile from the fox
        // post.
        runBlocking { ProfileFirebaseRepository(firestore, FirebaseStorage.getInstance()).save(Profile(id = "mira", username = "mira")) }
        val fox = image("mira", "a red fox in the snow")
        val story = story("mira", "a quiet harbour at dawn", "boats under the stars")
        val main = startApp()
        val home = main.screenViewModel<HomeViewModel>()

        // The newest post, the story, plays its music; its frames follow the tracks.
        waitForText("a quiet harbour at dawn")
        // The music counts as loaded once the view model holds the story's URL list and the
        // current track reports a duration above 0.
        waitUntil("the story's music is loaded") { home._audioUrlList == story.audioUrlList && home.playbackState.value.currentTrackDuration > 0 }
        nextFrame()
        waitForText("boats under the stars")
        // Moving to the second frame selects track index 1, so frames and tracks stay in step.
        assertEquals(1, home.selectedTrackIndex.value)

        // Like and unlike: the likes in the store and the count on the screen.
        tap(string(R.string.picture_like))
        // The likes list goes from [] to [me], and the count shown goes from 0 to 1 and back.
        waitUntil("the like is stored") { runBlocking { posts.getStoryById(story.postId).likes } == listOf(me) }
        waitForText("1")
        tap(string(R.string.picture_like))
        waitUntil("the like is removed") { runBlocking { posts.getStoryById(story.postId).likes } == emptyList<String>() }
        waitForText("0")

        // Reporting (the flag button) flags the story and takes it off the feed.
        tap(string(R.string.picture_delete))
        waitForText(string(R.string.alert_title_report_post))
        compose.onNodeWithText(string(R.string.alert_button_yes)).performClick()
        // Once the story leaves the feed, the older fox post is the one shown.
        waitForText(fox.prompt)
        assertEquals(listOf(me), firestore.collection("stories").document(story.postId).get().result["flags"])

        // Copy the prompt; open the creator, modify, shop, and upscale (the paywall until premium).
        tap(string(R.string.picture_copy))
        waitUntil("the prompt is copied") { context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text == fox.prompt }
        main.opens("mira", R.id.otherProfileFragment, R.id.fragment_home, byText = true)
        main.opens(string(R.string.picture_modify), R.id.nav_post_modify, R.id.fragment_home)
        main.opens(string(R.string.picture_shop), R.id.nav_shop, R.id.fragment_home)
        // Without premium, upscale leads to the paywall graph; after the userState is set to
        // subscribed, the same tap reaches upscaleProgressFragment.
        main.opens(string(R.string.picture_upscale), R.id.nav_paywall_subscriptions, R.id.fragment_home)
        firestore.collection("users").document(me).update("userState", "subscribed").result
        waitUntil("premium is seen") { home.hasPremium() }
        main.opens(string(R.string.picture_upscale), R.id.upscaleProgressFragment, R.id.fragment_home)

        // Own posts, after a pull to refresh: hide one (it leaves the feed), delete the other.
        val deleted = image(me, "my lighthouse")
        val hidden = image(me, "my garden")
        // The two own posts were created after the feed loaded, so they show only after pulling to
        // refresh; "my garden", the newer one, comes first.
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        waitForText(hidden.prompt)
        tap(string(R.string.picture_show_post))
        waitForText(deleted.prompt)
        waitUntil("the post is hidden") { ShadowToast.getTextOfLatestToast() == string(R.string.message_post_hidden) }
        // Hiding clears publicationDate in the store, and the feed then shows the next post, "my
        // lighthouse".
        assertNull(runBlocking { posts.getPostById(hidden.postId).publicationDate })
        tap(string(R.string.picture_delete))
        waitForText(string(R.string.alert_title_sure_delete_post))
        compose.onNodeWithText(string(R.string.alert_button_remove)).performClick()
        waitForText(fox.prompt)
        assertFalse(firestore.collection("imagePosts").document(deleted.postId).get().result.exists())
        // Deleting removes both the Firestore document and the Room row.
        assertNull(runBlocking { RoomModule.getDatabase(context).postDao().getPostById(deleted.postId) })
    }

    @Test
    fun albumOpensPostAndAvatarDetailsWithTheirActions() {
        // The works are there before the home feed loads (the details read its cache).
        runBlocking { preferences.setFirstRun(false) }
        // First run is switched off before the splash launches, and the wait makes sure the
        // signed-in user's uid matches the stored id before any works are created for it.
        launchSplash()
        waitUntil("the user is signed in") { FirebaseAuth.getInstance().currentUser?.uid?.let { it == runBlocking { preferences.getUserId() } } == true }
        val avatar = avatarStory(me, "me as a sailor")
        val story = story(me, "a quiet harbour at dawn", "boats under the stars")
        val picture = image(me, "my lighthouse")
        val main = openMainActivity()
        waitForText(picture.prompt)
        main.findViewById<View>(R.id.nav_profile).performClick()
        // Album cells are clickable nodes whose parent supports scrolling to an index.
        val albumCells = hasClickAction() and hasParent(hasScrollToIndexAction())
        // Waits until more than [index] cells exist, then opens the cell at [index] and waits for
        // [destination] or any screen nested in it.
        fun openCell(index: Int, destination: Int) {
            waitUntil("the album shows") { compose.onAllNodes(albumCells).fetchSemanticsNodes().size > index }
            compose.onAllNodes(albumCells)[index].performClick()
            waitUntil("the details open") { main.isAt(destination) }
        }

        // The newest work, the picture: like, hide, copy, modify, shop, upscale, then delete it.
        openCell(0, R.id.fragment_post_details)
        waitForText(picture.prompt)
        tap(string(R.string.picture_like))
        waitUntil("the like is stored") { runBlocking { posts.getPostById(picture.postId).likes } == listOf(me) }
        waitForText("1")
        tap(string(R.string.picture_show_post))
        waitUntil("the post is hidden") { ShadowToast.getTextOfLatestToast() == string(R.string.message_post_hidden) }
        assertNull(runBlocking { posts.getPostById(picture.postId).publicationDate })
        tap(string(R.string.picture_copy))
        waitUntil("the prompt is copied") { context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text == picture.prompt }
        main.opens(string(R.string.picture_modify), R.id.nav_post_modify, R.id.fragment_post_details)
        main.opens(string(R.string.picture_shop), R.id.nav_shop, R.id.fragment_post_details)
        main.opens(string(R.string.picture_upscale), R.id.nav_paywall_subscriptions, R.id.fragment_post_details)
        tap(string(R.string.picture_delete))
        waitForText(string(R.string.alert_title_sure_delete_post))
        compose.onNodeWithText(string(R.string.alert_button_remove)).performClick()
        waitUntil("the profile shows again") { main.navController.currentDestination?.id == R.id.fragment_profile }
        assertFalse(firestore.collection("imagePosts").document(picture.postId).get().result.exists())
        assertNull(runBlocking { RoomModule.getDatabase(context).postDao().getPostById(picture.postId) })

        // The story opens on its first frame; a frame is shared with the story's prompt.
        openCell(0, R.id.fragment_post_details)
        waitForText("a quiet harbour at dawn")
        tap(string(R.string.picture_share))
        // Sharing first asks for a variant; the image variant opens a chooser whose text begins
        // with the story's prompt.
        waitForText(string(R.string.variant_image)).performClick()
        val chooser = nextStartedActivity(main, "the share sheet opens")
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(story.prompt))
        main.onBackPressedDispatcher.onBackPressed()

        // The avatar story turns its pictures by itself (for as long as it shows: the test's clock
        // steps it); like it, then delete it.
        compose.mainClock.autoAdvance = false
        openCell(1, R.id.avatarDetailsFragment)
        waitForText(avatar.prompt)
        waitUntil("the next picture shows") {
            // A horizontal scroll position above 0 means the avatar pager has moved past its first
            // picture without any swipe.
            compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().any { (it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.value?.invoke() ?: 0f) > 0f }
        }
        tap(string(R.string.picture_like))
        waitUntil("the like is stored") { runBlocking { AvatarFirebaseRepository(firestore).getAvatarById(avatar.postId).likes } == listOf(me) }
        waitForText("1")
        tap(string(R.string.picture_delete))
        // The delete dialog's remove button is tapped as soon as it shows; the store check
        // afterwards confirms the avatar document is gone.
        waitForText(string(R.string.alert_button_remove)).performClick()
        waitUntil("the profile shows again") { main.navController.currentDestination?.id == R.id.fragment_profile }
        assertFalse(firestore.collection("avatars").document(avatar.postId).get().result.exists())
    }
}
