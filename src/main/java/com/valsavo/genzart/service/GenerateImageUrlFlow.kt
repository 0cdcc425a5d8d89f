/*
 * Converts a Preferences flow into a flow of one stored string, with each collection of this flow
 * collecting the source once more.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenerateImageUrlFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Emits null when the key is missing, and repeats an unchanged value on each
                // upstream snapshot.
                collector.emit(value.get(AppPreferencesDatastoreService.KEY_GENERATE_IMAGE_URL))
            }
        })
    }
}
