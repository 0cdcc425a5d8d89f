/*
 * Exposes a Preferences flow as a Boolean? flow: each collect wraps the caller's collector in
 * EnabledFreeSubscriptionAsyncCollector, so mapping happens lazily, per emission.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledFreeSubscriptionAsyncMappedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(EnabledFreeSubscriptionAsyncCollector(collector))
    }
}
