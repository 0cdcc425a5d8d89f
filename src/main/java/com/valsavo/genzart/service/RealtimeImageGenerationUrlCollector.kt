/*
 * Passes each Preferences snapshot downstream as the string stored under the realtime image
 * generation URL key, or null when unset.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class RealtimeImageGenerationUrlCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[AppPreferencesDatastoreService.KEY_REALTIME_IMAGE_GENERATION_URL])
    }
}
