/*
 * Drives the create tab of MainActivity end to end under Robolectric, and checks each outcome both
 * on screen and in the Firestore documents the backend writes. Every test starts the app, reads
 * the user's id from preferences, and then queries imagePosts, users or refImages filtered by that
 * id. The `single()` and `size()` assertions therefore expect each collection to hold only this
 * run's documents for that user. The helpers openCreateTab and back pair a UI action with a wait
 * on navController's current destination, so later steps start from a known screen. Steps that
 * generate wait up to 60 seconds, because the result screen appears only after the backend
 * answers.
 */
package com.valsavo.genzart.create

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import com.braralix.genzart.R
import com.google.firebase.firestore.FirebaseFirestore
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.main.generation.image.create.CreateScreenViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio
import com.valsavo.genzart.ui.screens.main.generation.image.result.ResultFragmentArgs
import com.valsavo.genzart.ui.screens.main.generation.image.result.ResultViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The qualifiers give every test a 400dp by 900dp screen; at this size the style list still has to
 * be scrolled to the neon-punk key before "Neon Punk" can be found.
 */
@Config(qualifiers = "w400dp-h900dp")
class CreateImageTest : AppTest() {

    /**
     * Waits for the input hint as well as the destination, so callers find the text field composed
     * before they type into it.
     */
    private fun openCreateTab(main: MainActivity) {
        main.findViewById<View>(R.id.fragment_create).performClick()
        waitUntil("the create tab shows") { main.navController.currentDestination?.id == R.id.fragment_create }
        waitForText(string(R.string.create_input_hint))
    }

    /**
     * Back goes through the activity's dispatcher, so registered callbacks run as for a system
     * Back; the wait ends only when the destination id equals [to], and its message is the same
     * whatever [to] is.
     */
    private fun back(main: MainActivity, to: Int) {
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("back on the result") { main.navController.currentDestination?.id == to }
    }

    @Test
    fun promptStyleAndRatioGenerateTheBackendsImage() {
        val main = startApp()
        openCreateTab(main)
        // onNode fails unless exactly one node matches, so the create screen must hold a single
        // editable text field here.
        compose.onNode(hasSetTextAction()).performTextInput("a lighthouse at dawn")
        waitForText("Anime").performClick()
        // With 2:3 chosen, the assertions below expect the stored post to be 512 wide and 768
        // high, and the image shown on the result screen to decode to the same size.
        waitForText(string(R.string.two_to_three_ratio)).performClick()
        waitForText(string(R.string.generate)).performClick()
        // The progress text is awaited before the result, so the test fails if generation never
        // shows its in-progress state.
        waitForText(string(R.string.generation_in_progress))
        waitUntil("the result shows", 60_000) { main.navController.currentDestination?.id == R.id.fragment_result }
        waitForText(string(R.string.button_text_generate_audio))

        // getUserId is a suspend call, hence runBlocking; the id is later used as the filter value
        // in whereEqualTo.
        val userId = runBlocking { preferences.getUserId() }
        // Reading `.result` takes the Task's value directly, and `single()` demands exactly one
        // post for this user: one generation, one document.
        val post = FirebaseFirestore.getInstance().collection("imagePosts").whereEqualTo("userUuid", userId).get().result.documents.single()
        assertEquals("a lighthouse at dawn", post.getString("prompt"))
        // The same style is stored as filterCode 2 in the post, while the navigation argument
        // further down carries its id "anime".
        assertEquals(2L, post.getLong("filterCode"))
        assertEquals(512L to 768L, post.getLong("width") to post.getLong("height"))
        // The arguments come from the current back-stack entry, that is, what the create screen
        // passed to the result destination.
        val args = ResultFragmentArgs.fromBundle(main.navController.currentBackStackEntry!!.arguments!!)
        assertEquals("a lighthouse at dawn" to "anime", args.prompt to args.filterId)
        // imageUrl is parsed as a URI and its path is decoded as a local file, so the result
        // screen must receive an image that is on disk.
        val shown = BitmapFactory.decodeFile(Uri.parse(args.imageUrl).path)
        assertEquals(512 to 768, shown.width to shown.height)
    }

    @Test
    fun aPickedReferenceImageWithItsStrengthLeadsTheGeneration() {
        val main = startApp()
        // The id is non-null-asserted because it is used as a document path below.
        val userId = runBlocking { preferences.getUserId() }!!
        val users = FirebaseFirestore.getInstance().collection("users")
        // One coin unlocks the reference-image screen; a free user is sent to the paywall instead,
        // as the empty-prompt test shows. Reading `.result` surfaces a failed write here.
        users.document(userId).update("coins", 1).result
        openCreateTab(main)
        compose.onNode(hasSetTextAction()).performTextInput("a red bicycle")
        waitForText(string(R.string.text_reference_image_optional)).performClick()
        waitUntil("the reference image screen shows") { main.navController.currentDestination?.id == R.id.fragment_reference_image }
        compose.onNodeWithContentDescription(string(R.string.picture_add)).performClick()

        // The fake photo is a 300x200 PNG: an orange background with a blue circle whose bounding
        // box runs from x 100 to 200 and y 50 to 150, so the circle is centred.
        val photo = File(context.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { color = java.awt.Color.ORANGE; fillRect(0, 0, 300, 200); color = java.awt.Color.BLUE; fillOval(100, 50, 100, 100) }
        }, "png", photo)
        // The add button must have launched ACTION_GET_CONTENT for a result; receiveResult answers
        // that same intent with RESULT_OK and the file's URI, as a picker would.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val refs = FirebaseFirestore.getInstance().collection("refImages")
        // Polls until a refImages document exists for this user; the next line then requires there
        // to be only one.
        waitUntil("the picked image is kept") { refs.whereEqualTo("userUuid", userId).get().result.documents.isNotEmpty() }
        val ref = refs.whereEqualTo("userUuid", userId).get().result.documents.single()
        // The stored image is shown with its document id as content description; clicking it
        // selects it and returns to the create tab.
        waitUntil("the picked image shows") { compose.onAllNodesWithContentDescription(ref.id).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(ref.id).performClick()
        waitUntil("back on the create tab") { main.navController.currentDestination?.id == R.id.fragment_create }
        waitForText(string(R.string.text_reference_image_strength))
        // The strength slider is the only node carrying ProgressBarRangeInfo; SetProgress is
        // invoked with 0.8, and the label shows it to two decimals as "0.80".
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).performSemanticsAction(SemanticsActions.SetProgress) { it(0.8f) }
        waitForText("0.80")
        waitForText(string(R.string.generate)).performClick()
        waitUntil("the result shows", 60_000) { main.navController.currentDestination?.id == R.id.fragment_result }

        val post = FirebaseFirestore.getInstance().collection("imagePosts").whereEqualTo("userUuid", userId).get().result.documents.single()
        assertEquals(true, post.getBoolean("fromRefImage"))
        // The post links back to the picked image through parentImageId, and fromRefImage marks
        // it.
        assertEquals(ref.id, post.getString("parentImageId"))
        assertEquals("a red bicycle", post.getString("prompt"))
        // Polled rather than asserted once: the coin count in the users document has to go from 1
        // to 0.
        waitUntil("the coin is spent") { users.document(userId).get().result.getLong("coins") == 0L }
    }

    @Test
    fun theResultIsSavedSharedModifiedRegeneratedAndReported() {
        val main = startApp()
        generate(main, "a castle in the clouds")
        val userId = runBlocking { preferences.getUserId() }!!
        val posts = FirebaseFirestore.getInstance().collection("imagePosts")
        val first = posts.whereEqualTo("userUuid", userId).get().result.documents.single()

        waitForText(string(R.string.download)).performClick()
        waitForText(string(R.string.alert_title_downloaded))
        // lastSavedToGallery yields a triple whose second part is ignored here. The file is named
        // after the post id, and it is 768x768 because no ratio was picked, so the default
        // one-to-one applies.
        val (name, _, saved) = lastSavedToGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        assertEquals("${first.id}.jpg", name)
        assertEquals(768 to 768, BitmapFactory.decodeByteArray(saved, 0, saved.size).let { it.width to it.height })
        compose.onNodeWithText(string(R.string.alert_button_ok)).performClick()

        compose.onNodeWithText(string(R.string.share)).performClick()
        val chooser = nextStartedActivity(main, "the share sheet opens")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent, which carries an image/jpeg stream and a
        // text that begins with the prompt.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/jpeg", share.action to share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("a castle in the clouds"))
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream comes from the app's own provider authority, `<packageName>.provider`.
        assertEquals("${context.packageName}.provider", stream.authority)
        // The URI path begins with "/", and File(parent, child) appends it to filesDir; the check
        // therefore expects the provider's path to mirror a location under filesDir.
        val sharedImage = BitmapFactory.decodeFile(File(context.filesDir, stream.path!!).path)
        assertEquals(768 to 768, sharedImage.width to sharedImage.height)

        compose.onNodeWithText(string(R.string.text_modify)).performClick()
        waitUntil("the modify screen shows") { main.navController.currentDestination?.id == R.id.draftModifyFragment }
        back(main, R.id.fragment_result)
        // A user without a subscription or coins is offered the paywall for an upscale.
        waitForText(string(R.string.upscale)).performClick()
        waitUntil("the paywall shows") { main.navController.currentDestination?.id == R.id.subscriptionFragment }
        back(main, R.id.fragment_result)

        waitForText(string(R.string.text_regenerate)).performClick()
        waitUntil("the new result shows", 60_000) {
            // The destination is already fragment_result before regenerating, so the wait also
            // needs a second post for the user; the destination alone would pass at once.
            main.navController.currentDestination?.id == R.id.fragment_result && posts.whereEqualTo("userUuid", userId).get().result.size() == 2
        }
        val second = posts.whereEqualTo("userUuid", userId).get().result.documents.single { it.id != first.id }
        assertEquals("a castle in the clouds", second.getString("prompt"))

        // The entry is kept so that its replacement, not a destination id, shows that the reported
        // result closed.
        val secondResult = main.navController.currentBackStackEntry
        compose.onNodeWithContentDescription(string(R.string.picture_delete)).performClick()
        waitForText(string(R.string.alert_title_report_post))
        compose.onNodeWithText(string(R.string.alert_button_yes)).performClick()
        waitUntil("the reported result closes") { main.navController.currentBackStackEntry != secondResult }
        // Reporting appends the reporter's id to the post's flags array: [userId].
        assertEquals(listOf(userId), posts.document(second.id).get().result.get("flags"))
    }

    @Test
    fun musicMadeForTheResultIsConnectedToThePostAndPlayed() {
        val main = startApp()
        generate(main, "a quiet harbour at night")
        val userId = runBlocking { preferences.getUserId() }!!
        val post = FirebaseFirestore.getInstance().collection("imagePosts").whereEqualTo("userUuid", userId).get().result.documents.single()

        compose.onNodeWithText(string(R.string.button_text_generate_audio)).performClick()
        waitUntil("the audio screen shows") { main.navController.currentDestination?.id == R.id.createAudioFragment }
        waitForText(string(R.string.placeholder_audio_prompt))
        compose.onNode(hasSetTextAction()).performTextInput("soft piano and waves")
        compose.onNodeWithText(string(R.string.generate)).performClick()
        // The host's audio output takes a track at once, so its playing state is caught as it is set.
        var viewModel: ResultViewModel? = null
        var played = false
        waitUntil("the result with music plays its track", 60_000) {
            if (main.navController.currentDestination?.id == R.id.fragment_result) main.screenViewModel<ResultViewModel>().let { shown ->
                if (shown !== viewModel) shown.viewModelScope.launch(Dispatchers.Unconfined) { shown.isTrackPlay.collect { played = played || it } }
                viewModel = shown
            }
            // The result with music no longer offers the generate-audio button, so its absence
            // tells that screen apart from the first result.
            played && compose.onAllNodesWithText(string(R.string.button_text_generate_audio)).fetchSemanticsNodes().isEmpty()
        }

        // The post is read again from its reference, because the snapshot taken before generation
        // has no connectedAudioUrl.
        val audioUrl = post.reference.get().result.getString("connectedAudioUrl")!!
        assertTrue(audioUrl.endsWith(".wav"))
        // The view model's post must carry the same URL that was written to the store.
        assertEquals(audioUrl, viewModel!!.post.value!!.connectedAudioUrl)
        // the result with music took the place of the one before: Back leaves it
        back(main, R.id.fragment_create)
    }

    @Test
    fun anEmptyPromptAndThePremiumChoicesOfAFreeUserGenerateNothing() {
        val main = startApp()
        openCreateTab(main)
        // Generate with nothing typed raises the empty-prompt alert; the assertion after it
        // confirms that no navigation took place.
        waitForText(string(R.string.generate)).performClick()
        waitForText(string(R.string.alert_title_prompt_is_empty))
        compose.onNodeWithText(string(R.string.alert_button_ok)).performClick()
        waitUntil("the alert closes") { compose.onAllNodesWithText(string(R.string.alert_title_prompt_is_empty)).fetchSemanticsNodes().isEmpty() }
        assertEquals(R.id.fragment_create, main.navController.currentDestination?.id)

        // A premium style, a reference image and the realtime tab each lead to the paywall (the
        // ratio selector offers no premium ratio).
        compose.onNode(hasScrollToKeyAction()).performScrollToKey("neon-punk")
        // Each choice must reach the paywall and return to create before the next one is tried, so
        // all three start from the same screen.
        for (choice in listOf("Neon Punk", string(R.string.text_reference_image_optional), string(R.string.tab_realtime))) {
            waitForText(choice).performClick()
            waitUntil("the paywall shows for $choice") { main.navController.currentDestination?.id == R.id.subscriptionFragment }
            back(main, R.id.fragment_create)
        }
        waitForText(string(R.string.create_input_hint))
        val create = main.screenViewModel<CreateScreenViewModel>()
        // After the paywall trips, the selections stay at their defaults: only the realistic style
        // checked, the 1:1 ratio, and the first tab. No post is written.
        assertEquals(listOf("realistic"), create.styles.value!!.filter { it.isChecked }.map { it.id })
        assertEquals(Ratio.OneToOne, create.ratioState.value)
        assertEquals(0, create.selectedTabIndex.value)
        val userId = runBlocking { preferences.getUserId() }
        assertTrue(FirebaseFirestore.getInstance().collection("imagePosts").whereEqualTo("userUuid", userId).get().result.isEmpty)
    }

    @Test
    fun aPremiumStyleCostsACoinAndRegeneratingItWithoutOneLeadsToThePaywall() {
        val main = startApp()
        val userId = runBlocking { preferences.getUserId() }!!
        val user = FirebaseFirestore.getInstance().collection("users").document(userId)
        user.update("coins", 1).result
        openCreateTab(main)
        // Waits until the view model reports premium, so that the premium style click leads to
        // generation rather than to the paywall.
        waitUntil("the coin gives premium") { main.screenViewModel<CreateScreenViewModel>().premium.value }
        compose.onNode(hasSetTextAction()).performTextInput("a neon city")
        compose.onNode(hasScrollToKeyAction()).performScrollToKey("neon-punk")
        waitForText("Neon Punk").performClick()
        waitForText(string(R.string.generate)).performClick()
        waitUntil("the result shows", 60_000) { main.navController.currentDestination?.id == R.id.fragment_result }
        // Neon Punk is stored as filterCode 7.
        assertEquals(7L, FirebaseFirestore.getInstance().collection("imagePosts").whereEqualTo("userUuid", userId).get().result.documents.single().getLong("filterCode"))
        waitUntil("the coin is spent") { user.get().result.getLong("coins") == 0L }

        waitForText(string(R.string.text_regenerate)).performClick()
        // With the coin spent, regenerating goes to the paywall, and the count of 1 confirms that
        // no second post was made.
        waitUntil("the paywall shows") { main.navController.currentDestination?.id == R.id.subscriptionFragment }
        assertEquals(1, FirebaseFirestore.getInstance().collection("imagePosts").whereEqualTo("userUuid", userId).get().result.size())
    }
}
