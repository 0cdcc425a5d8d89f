package com.valsavo.genzart.util.logging

import android.content.Context
import android.util.Log
import javax.inject.Inject

/**
 * The app's [EventLoggingHelper]. No analytics SDK is wired in: each event is written to the
 * device log with its parameters, one line per event.
 */
class MixpanelEventLoggingHelper @Inject constructor() : EventLoggingHelper {

    override fun logScreenView(context: Context, screenName: String, params: Map<String, Any?>?) =
        log(screenName, params)

    override fun logButtonClick(context: Context, buttonName: String, params: Map<String, Any?>?) =
        log(buttonName, params)

    private fun log(event: String, params: Map<String, Any?>?) {
        // A null map and an empty map both log just the event. Otherwise the map's own text
        // follows, as in "share {source=feed}". The context is not used.
        Log.i(TAG, if (params.isNullOrEmpty()) event else "$event $params")
    }

    companion object {
        private const val TAG = "EventLogging"
    }
}
