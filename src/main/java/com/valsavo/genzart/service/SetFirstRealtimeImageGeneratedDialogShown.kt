/*
 * Stores true under the realtime dialog key; this function can never clear it.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFirstRealtimeImageGeneratedDialogShown() {
    this[AppPreferencesDatastoreService.FIRST_REALTIME_IMAGE_GENERATED_DIALOG_SHOWN] = true
}
