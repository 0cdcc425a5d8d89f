/*
 * Emits the KEY_TERMS_URL value of each Preferences snapshot downstream, or null when absent, with
 * no deduplication of repeated values.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TermsUrlCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_TERMS_URL])
    }
}
