/*
 * Carries an error's reason and message, both defaulting to empty strings.
 */
package com.valsavo.genzart.network.dto

data class PrintFullErrorDto(
    val reason: String = "",
    val message: String = ""
)
