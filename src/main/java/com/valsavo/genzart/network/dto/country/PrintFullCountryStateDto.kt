/*
 * Holds one state's code and name, each defaulting to an empty string.
 */
package com.valsavo.genzart.network.dto.country

data class PrintFullCountryStateDto(
    val code: String = "",
    val name: String = "",
)
