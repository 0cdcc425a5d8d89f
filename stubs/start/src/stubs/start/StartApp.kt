// The start command (README): runs the real app under Robolectric, its host here, from the launcher
// (SplashActivity), with the local servers of stubs/server running beside it. It taps what a new
// user taps to get past the welcome and the paywall (which it closes: no purchase) and then each
// bottom tab; the app's own code moves from screen to screen. Each screen it shows is drawn with
// Robolectric's native graphics and written as a PNG under target/screens/.
// Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stubs.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.braralix.genzart.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalServers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shots = 0
    private var shown: Activity? = null

    @Test
    fun run() {
        println("local servers at " + LocalServers.start())
        ActivityScenario.launch(SplashActivity::class.java).onActivity { shown = it }
        showScreen("welcome") { destination() == "welcomeFragment" }
        compose.onNodeWithText("Generate Art").performClick()
        showScreen("paywall") { destination() == "subscriptionFragment" }
        // The paywall's close button, at its top end: the new user doesn't subscribe.
        val clickable = compose.onAllNodes(hasClickAction())
        val nodes = clickable.fetchSemanticsNodes()
        // The smallest top minus right is the node highest up and furthest right: top 20 with
        // right 340 gives -320, which beats top 20 with right 60 at -40.
        clickable[nodes.indices.minBy { nodes[it].boundsInRoot.top - nodes[it].boundsInRoot.right }].performClick()
        val next = ApplicationProvider.getApplicationContext<android.app.Application>().let { app ->
            var intent: android.content.Intent? = null
            runUntil("the main activity is started") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
            intent!!
        }
        ActivityScenario.launch<MainActivity>(next).onActivity { shown = it }
        for (tab in listOf(R.id.fragment_home, R.id.fragment_create, R.id.nav_story_generation, R.id.nav_avatar_creation, R.id.nav_profile)) {
            (top() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<android.view.View>(tab).performClick()
            val name = ApplicationProvider.getApplicationContext<android.app.Application>().resources.getResourceEntryName(tab)
            showScreen(name) { (top() as? MainActivity)?.let { destination() != null } == true }
        }
        println("screens written to " + out.absolutePath)
    }

    private fun showScreen(name: String, shown: () -> Boolean) {
        runUntil("the $name screen shows", shown)
        runFor(3_000)
        val root = top().window.decorView
        // Pictures that fade in (Coil's crossfade) start fading on a first draw: that frame is drawn, the clock moves on, the next is written.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        compose.mainClock.advanceTimeBy(1_000)
        runFor(500)
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File(out, "%02d_%s.png".format(++shots, name))
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + file.path)
    }

    private fun top(): Activity = shown ?: error("no activity is showing")

    private fun destination(): String? {
        val host = (top() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val id = host?.navController?.currentDestination?.id ?: return null
        return top().resources.getResourceEntryName(id)
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id)

    private fun runUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        // A condition that throws, such as top() before an activity shows, counts as not yet met.
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting until $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
