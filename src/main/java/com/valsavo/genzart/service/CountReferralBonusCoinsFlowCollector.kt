/*
 * Reads the referral bonus coin count from each incoming preferences snapshot and emits it
 * downstream, or null when the key is unset.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CountReferralBonusCoinsFlowCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(
            value[AppPreferencesDatastoreService.KEY_REFERRAL_COUNT_REFERRAL_BONUS_COINS]
        )
}
