/*
 * Writes the generated-image flag; the change persists only inside a DataStore edit.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGeneratedImage(value: Boolean) {
    this[AppPreferencesDatastoreService.KEY_GENERATED_IMAGE] = value
}
