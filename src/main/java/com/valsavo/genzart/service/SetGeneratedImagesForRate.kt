/*
 * Stores the count as given; nothing here increments it, so the caller supplies the new total.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGeneratedImagesForRate(count: Int) {
    this[AppPreferencesDatastoreService.KEY_RATE_GENERATED_IMAGES] = count
}
