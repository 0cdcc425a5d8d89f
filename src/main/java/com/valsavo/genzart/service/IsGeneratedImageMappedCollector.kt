/*
 * Forwards each Preferences snapshot's generated-image flag to a Boolean collector, emitting null
 * whenever that key is unset.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsGeneratedImageMappedCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[AppPreferencesDatastoreService.KEY_GENERATED_IMAGE])
    }
}
