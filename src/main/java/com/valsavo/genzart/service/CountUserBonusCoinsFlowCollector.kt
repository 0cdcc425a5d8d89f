/*
 * Forwards the user bonus coin count from each preferences snapshot; an absent key reaches the
 * downstream collector as null.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CountUserBonusCoinsFlowCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[AppPreferencesDatastoreService.KEY_REFERRAL_COUNT_USER_BONUS_COINS])
}
