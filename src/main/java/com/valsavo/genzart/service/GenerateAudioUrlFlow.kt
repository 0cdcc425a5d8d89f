/*
 * Maps each Preferences snapshot from the source into one stored string, so each collection of
 * this flow starts its own collection of the source.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenerateAudioUrlFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Emits null while the key is absent, and an unchanged value is emitted again on
                // every snapshot.
                collector.emit(value.get(AppPreferencesDatastoreService.KEY_GENERATE_AUDIO_URL))
            }
        })
    }
}
