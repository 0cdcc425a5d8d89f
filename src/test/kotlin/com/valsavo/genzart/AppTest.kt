package com.valsavo.genzart

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.braralix.genzart.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.firestore.FirebaseFirestore
import com.valsavo.genzart.di.NetworkModule
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.generation.GenerateImageDto
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import stubs.server.LocalServers
import java.time.Duration
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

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

    private var applyNotifications: ObserverHandle? = null

    @Before
    fun startServers() {
        LocalServers.start()
    }

    /**
     * Sends Compose's snapshot apply notifications from the main looper, as its platform snapshot
     * manager does: Robolectric resets the main looper between tests, which can leave that
     * manager's loop (started once a process) waiting for a message that was dropped.
     */
    @Before
    fun applySnapshotsOnTheMainLooper() {
        val main = Handler(Looper.getMainLooper())
        val scheduled = AtomicBoolean()
        applyNotifications = Snapshot.registerGlobalWriteObserver {
            if (scheduled.compareAndSet(false, true)) main.post { scheduled.set(false); Snapshot.sendApplyNotifications() }
        }
    }

    /** FileProvider keeps its paths once a process, while each Robolectric test has its own data folder. */
    @Before
    fun forgetFileProviderPaths() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The activities the test started; they are closed at its end, before the rule checks that Compose is idle. */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeTheApp() {
        scenarios.asReversed().forEach { it.close() }
        applyNotifications?.dispose()
    }

    /** Starts the app from the launcher as a user who has seen the welcome screen, up to the main screen. */
    protected fun startApp(launch: Intent? = null): MainActivity {
        runBlocking { preferences.setFirstRun(false) }
        launchSplash(launch)
        return openMainActivity()
    }

    protected fun launchSplash(launch: Intent? = null): ActivityScenario<SplashActivity> =
        (if (launch == null) ActivityScenario.launch(SplashActivity::class.java)
        else ActivityScenario.launch(launch.setClass(context, SplashActivity::class.java))).also { scenarios += it }

    /** Follows the splash's start of the main activity, as the platform would, and waits for its first screen. */
    protected fun openMainActivity(): MainActivity {
        var next: Intent? = null
        waitUntil("the main activity is started") {
            next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        var main: MainActivity? = null
        scenarios += ActivityScenario.launch<MainActivity>(next!!).onActivity { main = it }
        waitUntil("the home screen shows") { main!!.navController.currentDestination?.id != null }
        return main!!
    }

    /** Recreates the main activity, as a rotation (a configuration change) does; gives the new one. */
    protected fun recreateMainActivity(): MainActivity {
        @Suppress("UNCHECKED_CAST")
        val scenario = scenarios.last() as ActivityScenario<MainActivity>
        var recreated: MainActivity? = null
        scenario.recreate().onActivity { recreated = it }
        return recreated!!
    }

    /** Lets the app run (its main looper, its clock, Compose's frames and the servers' threads) until [condition] holds. */
    protected fun waitUntil(what: String, timeoutMillis: Long = 30_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting until $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
    }

    /** Waits until [activity] starts another one (a share sheet, the store...), which the platform would then open; gives its intent. */
    protected fun nextStartedActivity(activity: Activity, what: String, timeoutMillis: Long = 30_000): Intent {
        var next: Intent? = null
        waitUntil(what, timeoutMillis) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    protected fun waitForText(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        waitUntil("\"$text\" shows") {
            compose.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onNodeWithText(text, substring = substring, useUnmergedTree = true)
    }

    /** The WebView that [activity] shows, if any. */
    protected fun webView(activity: Activity): WebView? = webView(activity.window.decorView)

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** What a WebView does with a link the user follows: asks the screen's client, which loads it itself. */
    protected fun navigate(web: WebView, url: String) {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request))
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    /** The newest item the app saved to the gallery's [collection]: its name, MIME type and bytes, read back through the media store. */
    protected fun lastSavedToGallery(collection: Uri): Triple<String, String, ByteArray> {
        val (id, name, type) = context.contentResolver.query(collection, arrayOf(MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.MIME_TYPE), null, null, "${MediaColumns._ID} DESC")!!
            .use { assertTrue("something is saved to $collection", it.moveToFirst()); Triple(it.getLong(0), it.getString(1), it.getString(2)) }
        return Triple(name, type, context.contentResolver.openInputStream(ContentUris.withAppendedId(collection, id))!!.use { it.readBytes() })
    }

    /** The view model of the screen [this] shows. */
    protected inline fun <reified T : ViewModel> MainActivity.screenViewModel(): T =
        ViewModelProvider(supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!)[T::class.java]

    /** Generates [prompt] from the Create tab with the first style and the square ratio, up to its result. */
    protected fun generate(main: MainActivity, prompt: String) {
        main.findViewById<View>(R.id.fragment_create).performClick()
        waitForText(string(R.string.create_input_hint))
        compose.onNode(hasSetTextAction()).performTextInput(prompt)
        waitForText(string(R.string.generate)).performClick()
        waitUntil("the result shows", 60_000) { main.navController.currentDestination?.id == R.id.fragment_result }
        waitForText(string(R.string.text_regenerate))
    }

    /** The generation backend's API, as the app builds it. */
    protected val api: PostApi by lazy {
        NetworkModule.run { provideCommonRetrofit(provideMoshiFactory(provideMoshi()), provideOkHttpClient(provideHttpLogger())) }
            .create(PostApi::class.java)
    }

    protected fun <T> Call<T>.done() = execute().also { check(it.isSuccessful) { it.errorBody()?.string().orEmpty() } }

    protected fun backend(endpoint: String) = "${LocalServers.baseUrl}/api/$endpoint"

    /** An image the backend draws for [userId], published unless [publish] is false. */
    protected fun image(userId: String, prompt: String, publish: Boolean = true): Post = runBlocking {
        val id = UUID.randomUUID().toString()
        val posts = PostFirebaseRepository(FirebaseFirestore.getInstance())
        api.generate(backend("generate-image"), GenerateImageDto(id, userId, prompt, height = 512, width = 512, filterCode = 0)).done()
        posts.getPostById(id).let { if (publish) it.copy(publicationDate = Date()).also { p -> posts.updatePost(p) } else it }
    }

    /** The result of play-services-auth's sign-in activity for a chosen account, as it returns it; its id token is a JWT. */
    protected fun googleSignInResult(googleId: String, email: String, displayName: String = "Ann"): Intent {
        val idToken = listOf("""{"alg":"RS256"}""", JSONObject(mapOf("sub" to googleId, "email" to email)).toString(), "signature")
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        return Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(JSONObject(mapOf(
            "id" to googleId, "tokenId" to idToken, "email" to email, "displayName" to displayName,
            "expirationTime" to (System.currentTimeMillis() / 1000 + 3600).toString(),
            "obfuscatedIdentifier" to googleId, "grantedScopes" to listOf("email", "profile"),
        )).toString()))
    }

    protected fun string(id: Int, vararg args: Any): String = context.getString(id, *args)

    protected val Activity.navController: NavController
        get() = ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
