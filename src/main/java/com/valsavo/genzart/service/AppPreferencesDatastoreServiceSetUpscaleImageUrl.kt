/*
 * Returns a DataStore edit block that stores url under KEY_UPSCALE_IMAGE_URL when applied.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun setUpscaleImageUrlEdit(url: String): suspend MutablePreferences.() -> Unit = {
  this[AppPreferencesDatastoreService.KEY_UPSCALE_IMAGE_URL] = url
}
