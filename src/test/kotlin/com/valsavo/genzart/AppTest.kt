package com.valsavo.genzart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.braralix.genzart.R
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServers
import java.time.Duration

/**
 * Runs the real app under Robolectric from its launcher, with the local servers (stubs/server)
 * answering on this machine.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected val preferences get() = AppPreferencesDatastoreService(context)

    @Before
    fun startServers() {
        LocalServers.start()
    }

    /** Starts the app from the launcher as a user who has seen the welcome screen, up to the main screen. */
    protected fun startApp(launch: Intent? = null): MainActivity {
        runBlocking { preferences.setFirstRun(false) }
        launchSplash(launch)
        return openMainActivity()
    }

    protected fun launchSplash(launch: Intent? = null): ActivityScenario<SplashActivity> =
        if (launch == null) ActivityScenario.launch(SplashActivity::class.java)
        else ActivityScenario.launch(launch.setClass(context, SplashActivity::class.java))

    /** Follows the splash's start of the main activity, as the platform would, and waits for its first screen. */
    protected fun openMainActivity(): MainActivity {
        var next: Intent? = null
        waitUntil("the main activity is started") {
            next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        var main: MainActivity? = null
        ActivityScenario.launch<MainActivity>(next!!).onActivity { main = it }
        waitUntil("the home screen shows") { main!!.navController.currentDestination?.id != null }
        return main!!
    }

    /** Lets the app run (its main looper, its clock and the servers' threads) until [condition] holds. */
    protected fun waitUntil(what: String, timeoutMillis: Long = 30_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting until $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    protected fun waitForText(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        waitUntil("\"$text\" shows") {
            compose.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onNodeWithText(text, substring = substring, useUnmergedTree = true)
    }

    protected fun string(id: Int, vararg args: Any): String = context.getString(id, *args)

    protected val Activity.navController: NavController
        get() = ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
