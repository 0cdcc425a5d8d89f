/*
 * Reads one string entry out of each Preferences snapshot, turning the source flow into a flow of
 * that entry, one emission per snapshot.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenerateImageByImageUrlFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Null stands for an unset key; an unchanged value still produces an emission on
                // each snapshot.
                collector.emit(value.get(AppPreferencesDatastoreService.KEY_GENERATE_IMAGE_BY_IMAGE_URL))
            }
        })
    }
}
