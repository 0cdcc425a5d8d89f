/*
 * Forwards each Preferences snapshot's first-run flag to a Boolean collector, emitting null
 * whenever that key is unset.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsFirstRunMappedCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[AppPreferencesDatastoreService.KEY_FIRST_TIME_FLAG])
    }
}
