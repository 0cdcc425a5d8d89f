/*
 * Passes each Preferences snapshot downstream as the string stored under the fourth paywall
 * comment key, or null when that key is unset.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PaywallCommentTextFourthCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[AppPreferencesDatastoreService.KEY_PAYWALL_COMMENT_TEXT_FOURTH])
    }
}
