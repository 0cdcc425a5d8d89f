/*
 * Returns an edit block writing id under KEY_USER_ID; nothing changes until edit runs it.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun setUserIdEdit(id: String): suspend MutablePreferences.() -> Unit = {
  this[AppPreferencesDatastoreService.KEY_USER_ID] = id
}
