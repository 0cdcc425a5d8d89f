/*
 * Fetches the Firebase Cloud Messaging push token, either by suspending or through a callback, and
 * gives null in place of a token when the fetch fails.
 */
package com.valsavo.genzart.service.notification

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

suspend fun getPushToken(): String? = try {
    FirebaseMessaging.getInstance().token.await()
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun getPushToken(block: (String?) -> Unit) {
    FirebaseMessaging.getInstance()
        .token
        .addOnCompleteListener {
            if (!it.isSuccessful) {
                block(null)
                return@addOnCompleteListener
            }
            // This also catches an exception thrown by block itself, in which case block runs a
            // second time with null.
            try {
                block(it.result)
            } catch (e: Exception) {
                e.printStackTrace()
                block(null)
            }
        }
}
