/*
 * Emits the feed URL held in each preferences snapshot downstream, or null when that key is
 * absent.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FeedUrlFlowCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[AppPreferencesDatastoreService.KEY_FEED_URL])
}
