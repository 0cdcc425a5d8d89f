// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not the real library.
// A fetch reads the template (an object of key -> value) from the local backend, as the real one
// reads it from Firebase's servers: GET <stubs.local.LocalHost.baseUrl>/remote-config; it fails
// when that backend does not answer.
package com.google.firebase.remoteconfig

import stubs.local.PerApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import stubs.local.LocalHost
import stubs.local.doneTask
import stubs.local.taskOf
import java.net.HttpURLConnection
import java.net.URL

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults = emptyMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String>? = null

    /** Kept, but the fetch interval is not applied: every fetch asks the backend again. */
    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = doneTask { this.settings = settings }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> = doneTask {
        this.defaults = defaults.mapValues { it.value.toString() }
    }

    @Synchronized
    fun fetch(): Task<Void> = doneTask {
        val connection = URL("${LocalHost.baseUrl}/remote-config").openConnection() as HttpURLConnection
        val text = try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            check(connection.responseCode == 200) { "Remote Config fetch failed: HTTP ${connection.responseCode}" }
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        val json = JSONObject(text)
        fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    /** Makes the last fetched values the active ones; true if that changed them. */
    @Synchronized
    fun activate(): Task<Boolean> = taskOf {
        val changed = fetched != null && fetched != active
        if (changed) active = fetched
        changed
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    fun getString(key: String): String = value(key) ?: ""

    /**
     * A decimal such as "2.9" gives 2 here. The real client does not read it as a whole number.
     */
    fun getLong(key: String): Long = value(key)?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: 0L

    fun getDouble(key: String): Double = value(key)?.toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean = when (value(key)?.lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    /** The active value, else the default, else null (the getters then give "", 0 or false). */
    @Synchronized
    private fun value(key: String): String? = active?.get(key) ?: defaults[key]

    companion object {
        private val shared = PerApp { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared.get()
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { minimumFetchInterval = duration }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}
