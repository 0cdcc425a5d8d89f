/*
 * Holds one comment's username, text and integer icon id as immutable data.
 */
package com.valsavo.genzart.model.paywall

data class PaywallComment(
    val profileIconId: Int,
    val username: String,
    val comment: String,
)
