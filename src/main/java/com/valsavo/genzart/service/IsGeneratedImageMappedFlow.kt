/*
 * Turns a Preferences flow into a generated-image flag flow; each collect subscribes upstream anew
 * through a mapping collector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsGeneratedImageMappedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(IsGeneratedImageMappedCollector(collector))
    }
}
