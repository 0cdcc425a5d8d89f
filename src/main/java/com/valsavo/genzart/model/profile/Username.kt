/*
 * Pairs a uid with the Firebase Timestamp of its last update.
 */
package com.valsavo.genzart.model.profile

import com.google.firebase.Timestamp

data class Username(
    val uid: String,
    val lastUpdated: Timestamp
)
