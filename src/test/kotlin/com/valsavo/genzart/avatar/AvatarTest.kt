/*
 * Drives the avatar tab from start to finish on a tall screen. photo draws a PNG in the cache
 * folder. pickFromGallery hands that PNG back to the activity as the gallery picker's result. Each
 * test then checks two things: the Firestore documents that the app wrote to the avatarRefImages
 * and avatars collections, and the destination the nav controller reached. The queries filter on
 * the user id kept in preferences and expect exactly one document, so each test relies on starting
 * with an empty store for that user. The story test skips the avatar tab: it uploads the reference
 * through the repository and starts the story from the launch intent.
 */
package com.valsavo.genzart.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import com.braralix.genzart.R
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.repository.firebase.AvatarReferenceImageFirebaseRepository
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.main.avatar.portrait.generation.AvatarPortraitGenerationFragmentArgs
import com.valsavo.genzart.ui.screens.main.avatar.portrait.result.AvatarPortraitResultViewModel
import com.valsavo.genzart.ui.screens.main.avatar.story.result.AvatarStoryResultViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@Config(qualifiers = "w400dp-h900dp")
class AvatarTest : AppTest() {

    private val firestore get() = FirebaseFirestore.getInstance()
    /**
     * Read from preferences on every access. The !! throws when no user id is stored yet, so it is
     * only used after startApp has run.
     */
    private val userId get() = runBlocking { preferences.getUserId() }!!

    /**
     * Every call writes the same file name, so a later call replaces an earlier photo. The picture
     * is a pink background with a dark grey oval that spans the middle half of the width and three
     * quarters of the height. For 300 by 200 the oval starts at (75, 25) and is 150 by 150.
     */
    private fun photo(width: Int, height: Int): File = File(context.cacheDir, "me.png").also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { color = java.awt.Color.PINK; fillRect(0, 0, width, height); color = java.awt.Color.DARK_GRAY; fillOval(width / 4, height / 8, width / 2, height * 3 / 4) }
        }, "png", it)
    }

    /**
     * Opens the avatar tab and picks [photo] from the gallery through the photo source sheet, after a rotation
     * (the activity recreated) while the sheet shows if [rotated]; gives the activity that shows.
     */
    private fun pickFromGallery(main: MainActivity, photo: File, rotated: Boolean = false): MainActivity {
        main.findViewById<View>(R.id.nav_avatar_creation).performClick()
        waitForText(string(R.string.text_upload_image)).performClick()
        // The recreation happens after the sheet is shown and before its option is tapped. The
        // option and the picker result therefore go to the recreated activity, which shows whether
        // the sheet survives a rotation.
        val shown = if (rotated) recreateMainActivity() else main
        waitForText(string(R.string.text_option_choose_from_gallery)).performClick()
        // The picker request the activity started is answered with the file's Uri through
        // receiveResult. This runs the app's result callback as if the user had picked that photo.
        val picker = shadowOf(shown).nextStartedActivityForResult
        shadowOf(shown).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return shown
    }

    @Test
    fun aGalleryPhotoBecomesTheAvatarReference() {
        val main = pickFromGallery(startApp(), photo(300, 200), rotated = true)
        compose.onNode(hasSetTextAction()).performTextInput("me as an astronaut")
        compose.onNodeWithText(string(R.string.generate)).performClick()

        val refs = firestore.collection("avatarRefImages").whereEqualTo("userUuid", userId)
        // The query is run again on each poll until the uploaded reference document appears.
        waitUntil("the reference is saved") { !refs.get().result.isEmpty }
        val ref = refs.get().result.documents.single()
        // The picked photo's 300 by 200 size reaches both the document and the image fetched from
        // its imageUrl, even though the activity was recreated while the sheet was open.
        assertEquals(300L to 200L, ref.getLong("width") to ref.getLong("height"))
        val stored = ImageIO.read(URL(ref.getString("imageUrl")))
        assertEquals(300 to 200, stored.width to stored.height)
        waitUntil("the portrait generation starts") { main.navController.currentDestination?.id == R.id.avatarPortraitGenerationFragment }
        // The generation screen is handed the saved reference's document id, so the portrait is
        // tied to that exact upload.
        assertEquals(ref.id, AvatarPortraitGenerationFragmentArgs.fromBundle(main.navController.currentBackStackEntry!!.arguments!!).referenceImageId)
    }

    @Test
    fun aPortraitIsMadeFromTheReferenceInTheChosenStyleAndSaved() {
        val main = startApp()
        pickFromGallery(main, photo(300, 200))
        compose.onNode(hasSetTextAction()).performTextInput("a knight in armour")
        waitForText("Anime").performClick()
        compose.onNodeWithText(string(R.string.generate)).performClick()
        waitForText(string(R.string.title_avatar_generation_progress))
        waitUntil("the portrait shows", 60_000) { main.navController.currentDestination?.id == R.id.avatarPortraitResultFragment }

        val avatar = firestore.collection("avatars").whereEqualTo("userUuid", userId).get().result.documents.single()
        val ref = firestore.collection("avatarRefImages").whereEqualTo("userUuid", userId).get().result.documents.single()
        // The Anime style that was tapped is stored as filterCode 2, and the avatar points at the
        // one reference this user has.
        assertEquals(listOf("a knight in armour", 2L, ref.id), listOf(avatar.getString("prompt"), avatar.getLong("filterCode"), avatar.getString("referenceImageId")))
        val result = main.screenViewModel<AvatarPortraitResultViewModel>()
        // The view model's list must equal the stored avatarImageUrls, so the screen shows exactly
        // the images that were saved.
        waitUntil("the portrait is shown") { result.avatar.value?.avatarsList == avatar.get("avatarImageUrls") }

        waitForText(string(R.string.download)).performClick()
        waitForText(string(R.string.alert_title_downloaded))
        // lastSavedToGallery reads the row with the highest _ID, which is the download just made.
        val (name, _, saved) = lastSavedToGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        assertEquals("${avatar.id}.jpg", name)
        // The downloaded portrait is 768 by 512 rather than the reference's 300 by 200, so its
        // size comes from the generated image.
        assertEquals(768 to 512, BitmapFactory.decodeByteArray(saved, 0, saved.size).let { it.width to it.height })
    }

    @Test
    fun anAvatarStoryIsMadeFromTheReferenceForACoinAndShared() {
        startApp()
        // The user has exactly one coin, which the story must use up; the check further down waits
        // for the count to reach 0.
        firestore.collection("users").document(userId).update("coins", 1).result
        val references = AvatarReferenceImageFirebaseRepository(firestore, FirebaseStorage.getInstance())
        runBlocking {
            // The reference is uploaded straight through the repository under the fixed id REF1,
            // which the launch intent then names as referenceId.
            val url = references.uploadImage("REF1", userId, Uri.fromFile(photo(300, 200)))
            references.save(ReferenceImage(imageId = "REF1", imageUrl = url, userUuid = userId, width = 300, height = 200))
        }
        // The avatar tab only starts portraits; a story is started by generation data in the launch intent.
        val main = startApp(
            Intent().putExtra("generationType", "avatar_story").putExtra("prompt", "me on holiday").putExtra("filterCode", 4)
                .putExtra("referenceId", "REF1").putExtra("width", 768).putExtra("height", 512)
        )
        waitUntil("the story shows", 60_000) { main.navController.currentDestination?.id == R.id.avatarStoryResultFragment }

        // Only one avatar document exists, so the story was generated once, with the prompt,
        // filter code and reference taken from the intent extras.
        val story = firestore.collection("avatars").whereEqualTo("userUuid", userId).get().result.documents.single()
        assertEquals(listOf("me on holiday", 4L, "REF1"), listOf(story.getString("prompt"), story.getLong("filterCode"), story.getString("referenceImageId")))
        val result = main.screenViewModel<AvatarStoryResultViewModel>()
        waitUntil("the story is shown") { result.avatar.value?.avatarsList == story.get("avatarImageUrls") }
        waitUntil("the coin is spent") { firestore.collection("users").document(userId).get().result.getLong("coins") == 0L }

        // The slides turn by themselves for as long as the screen shows; the test's clock stops them.
        compose.mainClock.autoAdvance = false
        // With auto-advance off, each poll moves the clock by one frame, so the share action gets
        // composed while the clock moves only one frame per poll.
        waitUntil("the story's actions show") {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodesWithText(string(R.string.share)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(string(R.string.share)).performClick()
        val chooser = nextStartedActivity(main, "the share sheet opens")
        // The chooser carries the actual send intent in EXTRA_INTENT, and the image Uri sits in
        // that inner intent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/jpeg", share.action to share.type)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared Uri's path is joined to the app's files folder to read the file that was
        // shared; it holds the full 768 by 512 story image.
        assertEquals(768 to 512, BitmapFactory.decodeFile(File(context.filesDir, stream.path!!).path).let { it.width to it.height })
    }

    @Test
    fun noPromptOrNoPhotoMakesNothingAndAPremiumStyleWithoutACoinMeetsThePaywall() {
        val main = startApp()
        main.findViewById<View>(R.id.nav_avatar_creation).performClick()
        // Two failing cases run in order on the same screen. The first taps Generate with an empty
        // prompt. The second types a prompt but has no photo yet. Each case must show its own
        // alert and leave the nav controller on the creation screen.
        for ((prompt, alert) in listOf("" to R.string.alert_title_prompt_is_empty, "a pirate" to R.string.alert_title_no_reference_image)) {
            if (prompt.isNotEmpty()) compose.onNode(hasSetTextAction()).performTextInput(prompt)
            waitForText(string(R.string.generate)).performClick()
            waitForText(string(alert))
            compose.onNodeWithText(string(R.string.alert_button_ok)).performClick()
            assertEquals(R.id.avatarCreationFragment, main.navController.currentDestination?.id)
        }

        pickFromGallery(main, photo(300, 200))
        // The style row is a lazy list, so the Neon Punk item may not be composed until the list
        // is scrolled to its key.
        compose.onNode(hasScrollToKeyAction()).performScrollToKey("neon-punk")
        waitForText("Neon Punk").performClick()
        compose.onNodeWithText(string(R.string.generate)).performClick()
        // The generation screen turns the backend's refusal into the paywall from its composition.
        waitUntil("the paywall shows", 60_000) { compose.waitForIdle(); main.navController.currentDestination?.id == R.id.subscriptionFragment }
        // The refused generation wrote no avatar document for this user.
        assertTrue(firestore.collection("avatars").whereEqualTo("userUuid", userId).get().result.isEmpty)
    }
}
