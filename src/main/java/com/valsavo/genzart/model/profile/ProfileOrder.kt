/*
 * Holds one order's local id, its external id and its creation time.
 */
package com.valsavo.genzart.model.profile

data class ProfileOrder(
    val id: String,
    val externalId: String,
    val creationTimestamp: Long
)
