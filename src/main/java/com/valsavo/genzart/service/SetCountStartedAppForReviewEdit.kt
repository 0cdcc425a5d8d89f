/*
 * Edit step that writes the given count under the review started-app key, replacing any value.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun setCountStartedAppForReviewEdit(
    preferences: MutablePreferences,
    count: Int,
) {
    preferences[AppPreferencesDatastoreService.KEY_REVIEW_COUNT_STARTED_APP] = count
}
