/*
 * Runs the story features end to end: realtime photos drawn as the user types, a recorded voice
 * turned into an illustrated story, and music, video saving and sharing for such a story. Screens
 * are found through navController destinations and the NavHostFragment's child fragments.
 * Unlabelled icon buttons are found by their semantics and width. Each step is checked against the
 * user's single document in the Firestore stories collection. makeVoiceStory is the shared path of
 * the two voice tests: it grants RECORD_AUDIO itself and ends on the story result screen.
 */
package com.valsavo.genzart.story

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.braralix.genzart.R
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.main.generation.image.create.CreateFragment
import com.valsavo.genzart.ui.screens.main.generation.image.result.ResultFragmentArgs
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.RealtimeImageResultViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

@Config(qualifiers = "w400dp-h900dp")
class StoryTest : AppTest() {

    /**
     * A getter, so each use takes the Firestore instance at the time of the call.
     */
    private val stories get() = FirebaseFirestore.getInstance().collection("stories")

    private fun userId() = runBlocking { preferences.getUserId() }!!

    /**
     * Null until the user's story exists, and also null if two match, so polling waits keep going.
     */
    private fun story(userId: String): DocumentSnapshot? = stories.whereEqualTo("userUuid", userId).get().result.documents.singleOrNull()

    @Suppress("UNCHECKED_CAST")
    private fun DocumentSnapshot?.list(field: String) = (this?.get(field) as? List<String>).orEmpty()

    /** The buttons that show an icon only (no text, no description), in screen order. */
    private fun iconButtons() = compose.onAllNodes(hasClickAction() and SemanticsMatcher("shows no text") {
        // Reads each node's merged config, the default for onAllNodes. A node counts only when it
        // has none of Text, ContentDescription or EditableText.
        listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.EditableText).none { p -> it.config.contains(p) }
    })

    /** The largest of those: the recording screen's round record / stop / send button. */
    private fun tapRoundButton() {
        val nodes = iconButtons().fetchSemanticsNodes()
        // Picks the widest node by pixel width. maxBy throws on an empty list, so this is only
        // called once the recording screen shows.
        val index = nodes.indices.maxBy { nodes[it].size.width }
        // Looked up again by index, because fetchSemanticsNodes returns snapshots of the nodes,
        // not nodes that can be clicked.
        iconButtons()[index].performClick()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun destination(main: MainActivity) = main.navController.currentDestination?.id

    /** From the story tab: picks [style], records a few seconds and sends them, up to the story result. */
    private fun makeVoiceStory(main: MainActivity, style: String) {
        // Granted on the Robolectric application before recording starts.
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.findViewById<View>(R.id.nav_story_generation).performClick()
        waitUntil("the story tab shows") { destination(main) == R.id.realtimeImageStyleSelectionFragment }
        waitForText(style).performClick()
        waitForText(string(R.string.button_text_start)).performClick()
        waitUntil("the recording screen shows") { destination(main) == R.id.recordingSpeechForStoryFragment }
        waitForText(string(R.string.tap_to_record))
        // The same round button is tapped three times: to start, to stop once the timer shows
        // 00:04, and to send.
        tapRoundButton()
        waitForText(string(R.string.tap_to_stop_recording))
        // Waiting for 00:04 on the timer is what gives the recording the length the voice test
        // asserts.
        waitForText("00:04", substring = true)
        tapRoundButton()
        waitForText(string(R.string.send_for_generating))
        tapRoundButton()
        waitUntil("the story result shows", 60_000) { destination(main) == R.id.realtimeImageResultFragment }
    }

    private fun fragments(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager

    private fun screen(main: MainActivity) = fragments(main).primaryNavigationFragment

    /**
     * Each typed prompt is drawn in the style chosen on the tab (Anime, filterCode 2) until the
     * settings dialog switches it (Watercolor, filterCode 4). The last prompt and picture then
     * open in the image result.
     */
    @Test
    fun typingRedrawsTheRealtimePhotoInTheStyleTheTabThenTheSettingsChoose() {
        val main = startApp()
        val userId = userId()
        // Made subscribed before Create opens, and the next wait checks that Create's viewModel
        // has seen the change before the realtime tab is used.
        FirebaseFirestore.getInstance().collection("users").document(userId).update("userState", "subscribed").result
        main.findViewById<View>(R.id.fragment_create).performClick()
        waitUntil("Create knows the subscription") { (screen(main) as? CreateFragment)?.viewModel?.premium?.value == true }
        waitForText(string(R.string.tab_realtime)).performClick()
        waitForText("Anime").performClick()
        waitForText(string(R.string.text_continue)).performClick()
        waitUntil("the realtime screen shows") { destination(main) == R.id.realtimePhotoGenerationFragment }

        compose.onNode(hasSetTextAction()).performTextInput("a fox in the snow")
        // Each typed prompt adds one entry to imageUrlList, so a count of 1 and later 2 shows that
        // each input was drawn.
        waitUntil("the first picture is drawn") { story(userId).list("imageUrlList").size == 1 }
        assertEquals(2L, story(userId)!!.getLong("filterCode"))
        waitForText(string(R.string.text_button_got_it)).performClick()

        // Icon button 0 opens the settings, and button 1 further down opens the image result. Both
        // indexes depend on the screen order of icon-only buttons.
        iconButtons()[0].performClick()
        waitUntil("the settings show") { destination(main) == R.id.realtimeSettingsDialogFragment }
        waitForText("Watercolor").performClick()
        ((fragments(main).fragments.last() as DialogFragment).requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // Back was pressed on the dialog's own ComponentDialog dispatcher just above, since the
        // dialog keeps its back handling apart from the activity's. This wait confirms that the
        // dialog closed.
        waitUntil("the settings close") { destination(main) == R.id.realtimePhotoGenerationFragment }

        // The text is appended, so the second prompt is the first one plus " at night", as
        // promptList then shows.
        compose.onNode(hasSetTextAction()).performTextInput(" at night")
        waitUntil("the second picture is drawn") { story(userId).list("imageUrlList").size == 2 }
        val doc = story(userId)!!
        assertEquals(4L, doc.getLong("filterCode"))
        assertEquals(listOf("a fox in the snow", "a fox in the snow at night"), doc.list("promptList"))

        iconButtons()[1].performClick()
        waitUntil("the image result shows") { destination(main) == R.id.fragment_result }
        // The image result's arguments are read from the current back stack entry and must carry
        // the last prompt and the last drawn image URL.
        val args = ResultFragmentArgs.fromBundle(main.navController.currentBackStackEntry!!.arguments!!)
        assertEquals("a fox in the snow at night", args.prompt)
        assertEquals(doc.list("imageUrlList").last(), args.imageUrl)
    }

    /**
     * One recording must be stored as a WAV file under the story's path, and the result screen
     * must show it and play it.
     */
    @Test
    fun aRecordedVoiceBecomesAnIllustratedStoryWithItsVoiceAsTrack() {
        val main = startApp()
        val userId = userId()
        makeVoiceStory(main, "Anime")

        val doc = story(userId)!!
        assertEquals(2L, doc.getLong("filterCode"))
        val voice = doc.list("audioUrlList").single()
        // Accepts the storage path either percent-encoded (%2F) or with plain slashes.
        assertTrue(voice, voice.contains("stories%2F$userId%2F${doc.id}%2F") || voice.contains("stories/$userId/${doc.id}/"))
        val wav = URL(voice).readBytes()
        // A WAV file begins with the four ASCII bytes RIFF.
        assertEquals("RIFF", String(wav, 0, 4))
        // The bound is 16_000 × 2 × 2.5 = 80_000 bytes, which is 2.5 seconds at 32_000 bytes per
        // second, so a recording of about 3 seconds passes with room to spare.
        assertTrue("a recording of about 3 s, not ${wav.size} bytes", wav.size > 16_000 * 2 * 2.5)
        // One story frame per prompt.
        assertEquals(doc.list("promptList").size, doc.list("storyFrames").size)

        // The counter shows one item here; after music is added, the other test expects 1 / 2.
        waitForText("1 / 1")
        val vm = main.screenViewModel<RealtimeImageResultViewModel>()
        assertEquals(doc.list("storyFrames"), vm.generatedImageList.value)
        assertEquals(listOf(voice), vm.audioUrlList.value)
        // Passes once the player is playing and reports a track duration of at least 3000, in line
        // with the recording's length.
        waitUntil("the voice plays") { vm.isTrackPlay.value && vm.playbackState.value.currentTrackDuration >= 3000 }
    }

    /**
     * Music is generated into the story. The video is then saved to MediaStore, shared as a link,
     * and sent to a registered share activity.
     */
    @Test
    fun theStoryGetsMusicAndItsVideoIsSavedAndShared() {
        val main = startApp()
        val userId = userId()
        makeVoiceStory(main, "Realistic")
        val storyId = story(userId)!!.id

        waitForText(string(R.string.button_text_generate_audio)).performClick()
        // The audio screen plays the story's frames round and round: its frames are stepped by hand.
        compose.mainClock.autoAdvance = false
        // With autoAdvance off, each poll steps the clock by one frame by hand, so the screen can
        // compose between checks.
        waitUntil("the audio screen shows") { compose.mainClock.advanceTimeByFrame(); shows(string(R.string.title_audio_creation)) }
        compose.onNode(hasSetTextAction()).performTextInput("soft piano by the sea")
        waitForText(string(R.string.generate)).performClick()
        // Turned back on before the long wait, so later waits need no manual clock steps.
        compose.mainClock.autoAdvance = true
        // Music adds a second audioUrlList entry, and connectedAudioUrl must name that entry.
        waitUntil("back on the story", 60_000) { destination(main) == R.id.realtimeImageResultFragment && story(userId).list("audioUrlList").size == 2 }
        waitForText("1 / 2")
        assertEquals(story(userId)!!.getString("connectedAudioUrl"), story(userId).list("audioUrlList")[1])

        // Save the video.
        compose.onNodeWithText(string(R.string.download)).performClick()
        waitForText(string(R.string.variant_video)).performClick()
        waitUntil("the video is saved", 60_000) { ShadowToast.getTextOfLatestToast() == string(R.string.toast_video_downloaded_successfully) }
        // Only the MIME type and the saved bytes are kept. Bytes 4 to 7 of an MP4 file hold the
        // ftyp box type.
        val (_, type, saved) = lastSavedToGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        assertEquals("video/mp4" to "ftyp", type to String(saved, 4, 4))

        // Share its link.
        compose.onNodeWithText(string(R.string.share)).performClick()
        waitForText(string(R.string.variant_video)).performClick()
        // The chooser wraps the real send intent in EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        val chooser = nextStartedActivity(main, "the share sheet opens")
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.contains(storyId) && link.contains("story.mp4"))

        // Instagram, installed, gets the saved video.
        val instagram = ComponentName("com.instagram.android", "com.instagram.share.ShareActivity")
        shadowOf(context.packageManager).run {
            addActivityIfNotPresent(instagram)
            addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_SEND).apply { addDataType("video/*") })
        }
        compose.onNodeWithText(string(R.string.share_to_instagram)).performClick()
        val sent = nextStartedActivity(main, "Instagram is opened", 60_000)
        assertEquals(Intent.ACTION_SEND to "com.instagram.android", sent.action to sent.`package`)
        val video = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream must be a MediaStore video URI, and it is read back through the content
        // resolver to check that it is MP4.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.authority, video.authority)
        assertEquals("ftyp", String(context.contentResolver.openInputStream(video)!!.use { it.readBytes() }, 4, 4))

        // the story with music took the place of the one before: Back leaves it
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the story is left") { destination(main) == R.id.recordingSpeechForStoryFragment }
    }
}
