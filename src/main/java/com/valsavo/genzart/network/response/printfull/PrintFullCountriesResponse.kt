/*
 * A reply listing PrintFullCountryDto entries as its result, with an empty list by default.
 */
package com.valsavo.genzart.network.response.printfull

import com.valsavo.genzart.network.dto.country.PrintFullCountryDto

data class PrintFullCountriesResponse(
    val result: List<PrintFullCountryDto> = emptyList(),
) : BaseProductResponse()
