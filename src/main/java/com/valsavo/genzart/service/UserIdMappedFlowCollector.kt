package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows a stream of Preferences snapshots to the stored user id.
 */
class UserIdMappedFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    /**
     * One user id per preferences snapshot, null when unset.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_USER_ID])
    }
}
