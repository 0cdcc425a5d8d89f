/*
 * Runs the print shop flow from a fresh launch. After sign-in, the test creates a post for the
 * user, opens the shop from it, picks a size and colour, previews, fills the shipping form and
 * pays on the page loaded into the WebView. Each Check out press yields the next validation
 * failure in ShippingViewModel's uiState, in the order address, city, email. At the end, the order
 * stored under the user's userOrders is looked up with Printful.order by its numeric id.
 */
package com.valsavo.genzart.shop

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import com.valsavo.genzart.ui.screens.main.shop.shipping.ShippingViewModel
import com.valsavo.genzart.ui.screens.main.shop.shipping.model.ShippingUiState
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.braralix.genzart.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.valsavo.genzart.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Printful
import java.net.HttpURLConnection
import java.net.URL

@Config(qualifiers = "w400dp-h900dp")
class ShopTest : AppTest() {

    /**
     * Text fields in the order the semantics tree lists them; the indexes below depend on the
     * shipping form's field order.
     */
    private fun input(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun aPrintOfThePostIsSetUpPreviewedShippedAndPaid() {
        // Written before launchSplash, so the launch reads that this is not a first run.
        runBlocking { preferences.setFirstRun(false) }
        launchSplash()
        var me: String? = null
        waitUntil("the user is signed in") {
            me = FirebaseAuth.getInstance().currentUser?.uid
            // Waits until Firebase Auth and preferences hold the same uid, so the post made next
            // and the order made later belong to the stored user.
            me != null && me == runBlocking { preferences.getUserId() }
        }
        image(me!!, "a lighthouse at dawn")
        val main = openMainActivity()
        waitForText("a lighthouse at dawn", substring = true)
        compose.onAllNodesWithContentDescription(string(R.string.picture_shop)).onFirst().performClick()
        waitUntil("the shop shows") { main.navController.currentDestination?.id == R.id.shopSettingsFragment }
        waitForText("Unisex Staple T-Shirt")
        // The swipe starts on the poster's node; the wait for 2XL confirms that a product with
        // clothing sizes is now shown.
        compose.onNodeWithContentDescription("Enhanced Matte Paper Poster").performTouchInput { swipeLeft() }
        waitForText("2XL")
        compose.onNodeWithText("M").performClick()
        compose.onNodeWithText("Black").performClick()
        compose.onNodeWithText(string(R.string.display_size_guide)).performClick()
        waitForText(string(R.string.text_inches))
        compose.onNodeWithText(string(R.string.text_centimeters)).performClick()
        // 74 only appears after switching to centimeters, as a measurement for the chosen size.
        waitForText("74")
        compose.onNodeWithText(string(R.string.text_ok)).performClick()
        compose.onNodeWithText(string(R.string.text_preview_with_art)).performClick()
        waitUntil("the preview shows", 60_000) { main.navController.currentDestination?.id == R.id.shopPreviewFragment }
        // The button text is pattern_order_price formatted with 23.85, the same total that the
        // payment page must show later.
        waitForText(string(R.string.pattern_order_price, 23.85)).performClick()
        waitUntil("the shipping form shows") { main.navController.currentDestination?.id == R.id.shippingFragment }
        waitForText("United States (California)")
        val shipping = main.screenViewModel<ShippingViewModel>()
        val checkOut = compose.onNodeWithText(string(R.string.text_check_out))
        checkOut.performClick()
        // Check out is pressed with the form only partly filled. Each failure state is awaited
        // before the next field is filled, so the checks run address first, then city, then email.
        waitUntil("the address is marked") { shipping.uiState.value == ShippingUiState.Failure.Address }
        input(1).performTextInput("1 Harbour Road")
        checkOut.performClick()
        waitUntil("the city is marked") { shipping.uiState.value == ShippingUiState.Failure.City }
        input(0).performTextInput("Mira Sol")
        input(3).performTextInput("94105")
        input(4).performTextInput("San Francisco")
        // Left as mira@ so the email check fails; typing example.com below completes it.
        input(5).performTextInput("mira@")
        checkOut.performClick()
        waitUntil("the email is marked") { shipping.uiState.value == ShippingUiState.Failure.Email }
        input(5).performTextInput("example.com")
        checkOut.performClick()

        // Waits for both the destination and a URL loaded in the WebView, because the page loads
        // after the navigation.
        waitUntil("the payment page loads", 60_000) { main.navController.currentDestination?.id == R.id.paymentFragment && webView(main)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = webView(main)!!
        val page = shadowOf(web).lastLoadedUrl
        // The page is fetched again with URL.readText, since Robolectric's WebView shadow records
        // the loaded URL but does not render the page.
        val html = URL(page).readText()
        assertTrue(html, "Total: $23.85" in html)
        // The pay link's href is resolved against the page URL. Redirects are turned off so that
        // its Location header can be handed to the WebView as the next navigation.
        val paid = URL(URL(page), Regex("id=\"pay\" href=\"([^\"]+)\"").find(html)!!.groupValues[1]).openConnection() as HttpURLConnection
        paid.instanceFollowRedirects = false
        navigate(web, paid.getHeaderField("Location"))
        waitForText(string(R.string.text_ok)).performClick()
        waitUntil("the post shows again") { main.navController.currentDestination?.id == R.id.fragment_home }

        val order = FirebaseFirestore.getInstance().collection("users").document(me!!).collection("userOrders").get().result.documents.single()
        // The Firestore document id is the order id as an integer, and the paid order must read
        // pending.
        assertEquals("pending", Printful.order(order.id.toInt())!!["status"])
    }
}
