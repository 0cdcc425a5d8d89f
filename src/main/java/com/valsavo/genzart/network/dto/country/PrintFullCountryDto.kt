/*
 * Describes a country by name, code and region; its states list may be null.
 */
package com.valsavo.genzart.network.dto.country

data class PrintFullCountryDto(
    val name: String = "",
    val code: String = "",
    val states: List<PrintFullCountryStateDto>? = null,
    val region: String = "",
)
