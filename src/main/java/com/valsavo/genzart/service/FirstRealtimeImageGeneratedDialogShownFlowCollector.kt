/*
 * Emits the Boolean stored under the first realtime image generated dialog shown key for each
 * preferences snapshot; null means it was never stored.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirstRealtimeImageGeneratedDialogShownFlowCollector(private val downstream: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[AppPreferencesDatastoreService.FIRST_REALTIME_IMAGE_GENERATED_DIALOG_SHOWN])
}
