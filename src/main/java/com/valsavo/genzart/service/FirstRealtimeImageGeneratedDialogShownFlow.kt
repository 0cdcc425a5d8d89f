/*
 * Turns a stream of Preferences snapshots into a stream of one Boolean flag, collecting the source
 * anew for each collector and emitting once per snapshot.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstRealtimeImageGeneratedDialogShownFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key gives false, so the flag reads false until something writes it.
                collector.emit(value.get(AppPreferencesDatastoreService.FIRST_REALTIME_IMAGE_GENERATED_DIALOG_SHOWN) ?: false)
            }
        })
    }
}
