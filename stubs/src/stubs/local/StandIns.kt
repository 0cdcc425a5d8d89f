// Helpers shared by the Firebase stand-ins in stubs/ (not part of any library).
package stubs.local

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Runs [block] now and hands back a completed Play Services task: its value, or its exception. */
internal inline fun <T> taskOf(block: () -> T): Task<T> = try {
    // Runs at once on the caller's thread; the real Firebase calls mostly finish their tasks
    // later.
    Tasks.forResult(block())
} catch (e: Exception) {
    Tasks.forException(e)
}

/** The running application, as the real libraries get it from their init provider; null off Android. */
internal fun appContext(): Context? = try {
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
} catch (e: Exception) {
    null
}

/** [taskOf] for the calls whose task carries no value (`Task<Void>`). */
internal inline fun doneTask(block: () -> Unit): Task<Void> = try {
    block()
    Tasks.forResult<Void>(null)
} catch (e: Exception) {
    Tasks.forException(e)
}

/**
 * One instance per running application, as the real libraries keep one per app process: a host
 * that starts the app afresh (a new Application) gets fresh state.
 */
internal class PerApp<T : Any>(private val create: () -> T) {
    private var app: Context? = null
    private var value: T? = null

    @Synchronized
    fun get(): T {
        val current = appContext()
        val existing = value
        if (existing != null && current === app) return existing
        app = current
        return create().also { value = it }
    }
}
