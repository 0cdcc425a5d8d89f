/*
 * Projects each Preferences snapshot onto a single nullable string, and every collector triggers
 * its own collection of the source flow.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenerateAvatarUrlFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A snapshot without the key yields null, and equal consecutive values are each
                // passed on.
                collector.emit(value.get(AppPreferencesDatastoreService.KEY_GENERATE_AVATAR_URL))
            }
        })
    }
}
