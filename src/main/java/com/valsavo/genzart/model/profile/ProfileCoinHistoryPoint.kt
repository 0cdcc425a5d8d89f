/*
 * Immutable record of one coin change, defaulting to a random UUID id and the time of
 * construction.
 */
package com.valsavo.genzart.model.profile

import java.util.Date
import java.util.UUID

data class ProfileCoinHistoryPoint(
    val id: String = UUID.randomUUID().toString(),
    val actionType: String,
    val actionTypeString: String,
    val creationDate: Date = Date(),
    val amount: Int
)
