/*
 * Drives the modify and upscale flows through the UI and then checks what they left in Firestore
 * and in the local Room database. Each test starts the app and sets a field on the signed-in
 * user's Firestore document (coins or userState). It then generates an image from the Create tab
 * and follows the navigation destinations screen by screen, waiting for each one before acting.
 * The two modify tests share openMasksOfATappedArea. It must run after startApp, because it reads
 * the user id from preferences and begins on the image result.
 */
package com.valsavo.genzart.modify

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.braralix.genzart.R
import com.google.firebase.firestore.FirebaseFirestore
import com.valsavo.genzart.AppTest
import com.valsavo.genzart.di.RoomModule
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.main.modify.result.ResultModifyFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Modify and upscale, on an image the user made from the Create tab. */
@Config(qualifiers = "w400dp-h900dp")
class ModifyTest : AppTest() {

    /**
     * This is a getter, not a stored value, so each use calls FirebaseFirestore.getInstance() at
     * that moment instead of capturing an instance when the test class is constructed.
     */
    private val firestore get() = FirebaseFirestore.getInstance()

    /**
     * Null while the nav controller has no current destination, so a comparison with a screen id
     * is simply false until a screen shows.
     */
    private fun destination(main: MainActivity) = main.navController.currentDestination?.id

    /** Generates [prompt] from the Create tab; the id of the post it makes. */
    private fun generatedPost(main: MainActivity, prompt: String): String {
        generate(main, prompt)
        // single() throws unless exactly one post has this prompt, so each test uses its own
        // prompt. The Task's result is read directly, which needs the query task to have completed
        // already.
        return firestore.collection("imagePosts").whereEqualTo("prompt", prompt).get().result.documents.single().id
    }

    /** From the result of a new image, as a user with a coin: modify, tap an area; the id of the image. */
    private fun openMasksOfATappedArea(main: MainActivity): String {
        // The !! fails the test at once if preferences hold no user id yet.
        val userId = runBlocking { preferences.getUserId() }!!
        // Exactly one coin: the spending test later expects the balance to read 0, so the modify
        // costs that one coin.
        firestore.collection("users").document(userId).update("coins", 1).result
        val original = generatedPost(main, "a red apple on a table")

        compose.onNodeWithText(string(R.string.text_modify)).performClick()
        waitUntil("the draft shows") { destination(main) == R.id.draftModifyFragment }
        waitForText(string(R.string.tap_object_to_begin))
        // Clicks the root that holds the tap hint at (200, 357), in that node's own pixel
        // coordinates. The point depends on the screen size fixed by @Config(qualifiers), so
        // changing the qualifiers can move the tap off the image.
        compose.onNode(isRoot() and hasAnyDescendant(hasText(string(R.string.tap_object_to_begin)))).performTouchInput { click(Offset(200f, 357f)) }
        waitForText(string(R.string.text_continue)).performClick()
        // The masks come from the backend, so this wait passes the longer 60_000 limit that the
        // other waits leave out.
        waitUntil("the backend's masks show", 60_000) { destination(main) == R.id.masksModifyFragment }
        return original
    }

    /**
     * Spending path: the selected area is changed with a new prompt and saved. The test then
     * expects one post whose parentImageId is the original, holding that prompt, and expects the
     * one coin given in openMasksOfATappedArea to be gone.
     */
    @Test
    fun aTappedAreaIsRepaintedAndSavedAsANewPostForACoin() {
        val main = startApp()
        val userId = runBlocking { preferences.getUserId() }!!
        val original = openMasksOfATappedArea(main)
        waitForText(string(R.string.text_change_selected)).performClick()
        waitUntil("the filter shows") { destination(main) == R.id.filterModifyFragment }
        waitForText(string(R.string.text_apply))
        // onNode fails unless the filter screen has exactly one text field. Its text must come
        // back as the saved post's prompt.
        compose.onNode(hasSetTextAction()).performTextInput("a green pear")
        compose.onNodeWithText(string(R.string.text_apply)).performClick()
        waitUntil("the repainted result shows", 60_000) { destination(main) == R.id.resultModifyFragment }
        waitForText(string(R.string.text_save)).performClick()
        waitUntil("the image result shows again") { destination(main) == R.id.fragment_result }

        // The new post is found through parentImageId rather than by prompt, and single() also
        // checks that saving made exactly one child post.
        val modified = firestore.collection("imagePosts").whereEqualTo("parentImageId", original).get().result.documents.single()
        assertEquals("a green pear", modified.getString("prompt"))
        assertEquals(0L, firestore.collection("users").document(userId).get().result.getLong("coins"))
    }

    /**
     * Remove path, which needs no prompt: Back from the result returns to the masks, and Back
     * again returns to the draft.
     */
    @Test
    fun discardingTheResultReturnsToTheMasksAndBackFromThemToTheDraft() {
        val main = startApp()
        openMasksOfATappedArea(main)
        waitForText(string(R.string.text_remove_selected)).performClick()
        var result: ResultModifyFragment? = null
        waitUntil("the result shows", 60_000) {
            // The fragment itself is kept, not just the destination, because the later wait needs
            // its view. singleOrNull leaves result null while none or several are attached, so the
            // wait keeps polling.
            result = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<ResultModifyFragment>().singleOrNull()
            result?.isResumed == true
        }
        main.onBackPressedDispatcher.onBackPressed()
        // Its Back handler lives as long as its view, so Back is pressed again only once that is gone.
        waitUntil("the masks show again") { destination(main) == R.id.masksModifyFragment && result!!.view == null }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the draft shows again") { destination(main) == R.id.draftModifyFragment }
    }

    /**
     * Upscaling is done as a subscribed user. Once the upscale screen has returned to the details,
     * the Firestore post and its Room copy must hold the same highResImageUrl.
     */
    @Test
    fun theUpscaleScreenWaitsForTheLargerImageAndTheDetailsShowIt() {
        val main = startApp()
        val userId = runBlocking { preferences.getUserId() }!!
        firestore.collection("users").document(userId).update("userState", "subscribed").result
        val postId = generatedPost(main, "a blue kite over hills")

        main.findViewById<View>(R.id.nav_profile).performClick()
        // Album cells are clickable nodes whose parent offers scroll-to-index. The test clicks the
        // first cell, so it relies on the new post being listed first.
        val albumCells = hasClickAction() and hasParent(hasScrollToIndexAction())
        waitUntil("the album shows") { compose.onAllNodes(albumCells).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(albumCells)[0].performClick()
        waitUntil("the details show") { destination(main) == R.id.fragment_post_details }
        // Polls with onAll… because a single-node lookup fails while no node matches yet; the
        // single lookup is used only once the node exists.
        waitUntil("the post shows") { compose.onAllNodesWithContentDescription(string(R.string.picture_upscale)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(string(R.string.picture_upscale)).performClick()
        // Both waits are needed: the first shows that the upscale screen was reached, and the
        // second that it left again, which may take up to 60_000.
        waitUntil("the upscale screen shows") { destination(main) == R.id.upscaleProgressFragment }
        waitUntil("the details show again", 60_000) { destination(main) == R.id.fragment_post_details }

        val highRes = firestore.collection("imagePosts").document(postId).get().result.getString("highResImageUrl")!!
        // The URL itself is the failure message, so a mismatch shows what was stored.
        assertTrue(highRes, highRes.endsWith("high_res.jpg"))
        // Reads the post through RoomModule's database, whose copy must carry the same URL as
        // Firestore.
        assertEquals(highRes, runBlocking { RoomModule.getDatabase(context).postDao().getPostById(postId) }!!.highResImageUrl)
    }
}
