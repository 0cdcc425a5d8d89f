// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not the real library.
// A fetch reads the class-path resource "remote_config.json" (an object of key -> value), with
// "${local}" in its strings replaced by the local backend's base URL (stubs.local.LocalHost).
package com.google.firebase.remoteconfig

import stubs.local.PerApp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import stubs.local.LocalHost
import stubs.local.doneTask
import stubs.local.taskOf

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults = emptyMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String>? = null

    /** Kept, but the fetch interval is not applied: every fetch reads the settings file again. */
    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = doneTask { this.settings = settings }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> = doneTask {
        this.defaults = defaults.mapValues { it.value.toString() }
    }

    @Synchronized
    fun fetch(): Task<Void> = doneTask {
        val text = checkNotNull(javaClass.classLoader?.getResourceAsStream(RESOURCE)) { "$RESOURCE is not on the class path" }
            .bufferedReader().use { it.readText() }
        val json = JSONObject(text.replace("\${local}", LocalHost.baseUrl))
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
        private const val RESOURCE = "remote_config.json"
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
