/*
 * Holds one order record: two string identifiers and a creation timestamp.
 */
package com.valsavo.genzart.model

data class ProfileOrder(
    val id: String,
    val externalId: String,
    val creationTimestamp: Long
)
