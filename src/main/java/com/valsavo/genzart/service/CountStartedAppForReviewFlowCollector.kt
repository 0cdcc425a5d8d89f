/*
 * Emits the review started-app count from each preferences snapshot downstream, passing null
 * whenever the key has never been written.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CountStartedAppForReviewFlowCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[AppPreferencesDatastoreService.KEY_REVIEW_COUNT_STARTED_APP])
}
