// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not the real library.
// No pushes arrive; the registration token is a random id kept per install, in the app's files folder.
package com.google.firebase.messaging

import stubs.local.PerApp
import com.google.android.gms.tasks.Task
import stubs.local.appContext
import stubs.local.taskOf
import java.io.File
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var processToken: String? = null

    /** The same id on every call of this install (of this process, when there is no app to keep it in). */
    val token: Task<String>
        @Synchronized get() = taskOf {
            val file = appContext()?.filesDir?.let { File(it, "firebase-messaging-token") }
            file?.takeIf { it.isFile }?.readText()?.takeIf { it.isNotBlank() }
                ?: processToken?.takeIf { file == null }
                ?: UUID.randomUUID().toString().also { token ->
                    processToken = token
                    file?.apply { parentFile?.mkdirs() }?.writeText(token)
                }
        }

    companion object {
        private val shared = PerApp { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared.get()
    }
}
