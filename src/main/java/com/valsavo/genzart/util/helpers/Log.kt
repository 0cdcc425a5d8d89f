package com.valsavo.genzart.util.helpers

import android.util.Log

private const val TAG = "GenZArt"

/**
 * Writes a debug line to the device log.
 */
fun toLog(message: String) {
    Log.d(TAG, message)
}

/**
 * Writes a debug line tagged with the class of [source]; a [value] is appended after the message.
 */
fun toLog(source: Any, message: String, value: String? = null) {
    // For example, toLog(this, "size", "3") writes "size: 3" under the caller's class name.
    Log.d(source::class.java.simpleName, if (value == null) message else "$message: $value")
}
