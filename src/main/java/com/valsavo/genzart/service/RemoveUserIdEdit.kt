/*
 * Edit step that deletes the stored user id from a mutable preferences snapshot.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("RedundantSuspendModifier")
private suspend fun removeUserIdEdit(preferences: MutablePreferences) {
    preferences.remove(AppPreferencesDatastoreService.KEY_USER_ID)
}
