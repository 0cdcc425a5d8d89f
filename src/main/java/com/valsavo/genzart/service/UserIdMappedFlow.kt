/*
 * Presents a Preferences flow as a String? flow by collecting the source through a
 * UserIdMappedFlowCollector created anew for each downstream collector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdMappedFlow(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(UserIdMappedFlowCollector(collector))
    }
}
