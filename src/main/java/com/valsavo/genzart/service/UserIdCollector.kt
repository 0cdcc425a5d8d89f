/*
 * Emits the KEY_USER_ID value of each Preferences snapshot downstream, or null when absent,
 * without filtering out repeated values.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserIdCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_USER_ID])
    }
}
