/*
 * Stores the spin time unchanged as a Long under the story spin time key.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setStorySpinTime(time: Long) {
    this[AppPreferencesDatastoreService.KEY_STORY_SPIN_TIME] = time
}
