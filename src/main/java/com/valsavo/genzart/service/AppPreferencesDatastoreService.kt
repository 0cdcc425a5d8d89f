package com.valsavo.genzart.service

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Changing this name points the store at a new file, so earlier saved values stop being read.
 */
private const val PREFERENCES_NAME = "genzart_datastore_prefs"

val Context.prefsDataStore: DataStore<Preferences> by preferencesDataStore(
  name = PREFERENCES_NAME
)
