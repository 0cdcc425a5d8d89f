/*
 * Writes the given first-run flag into the preferences being edited.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFirstRun(value: Boolean) {
    this[AppPreferencesDatastoreService.KEY_FIRST_TIME_FLAG] = value
}
