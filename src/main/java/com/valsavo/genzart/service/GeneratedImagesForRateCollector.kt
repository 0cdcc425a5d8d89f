/*
 * Lets a downstream Int? collector be handed to a Preferences flow's collect, forwarding one
 * stored count per snapshot.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GeneratedImagesForRateCollector(
    private val collector: FlowCollector<Int?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null when the key is unset.
        collector.emit(value.get(AppPreferencesDatastoreService.KEY_RATE_GENERATED_IMAGES))
    }
}
