/*
 * Returns an edit block writing url under KEY_TERMS_URL; nothing changes until edit runs it.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun setTermsUrlEdit(url: String): suspend MutablePreferences.() -> Unit = {
  this[AppPreferencesDatastoreService.KEY_TERMS_URL] = url
}
