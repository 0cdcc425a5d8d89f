/*
 * Flattens country DTOs into one ProductCountry per selectable region. A country without states
 * gives one entry. A country with states gives one entry per state and no entry for the country
 * alone. For example, a country with three states yields three entries, each repeating the
 * country's code and name.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.country.ProductCountry
import com.valsavo.genzart.model.product.country.ProductCountryState
import com.valsavo.genzart.network.dto.country.PrintFullCountryDto
import javax.inject.Inject

class ProductCountryMapper @Inject constructor() {

    private fun mapToModel(input: PrintFullCountryDto): List<ProductCountry> {
        return if (input.states.isNullOrEmpty()) {
            listOf(
                ProductCountry(
                    code = input.code,
                    name = input.name
                )
            )
        } else {
            input.states.map {
                ProductCountry(
                    code = input.code,
                    name = input.name,
                    state = ProductCountryState(
                        name = it.name,
                        code = it.code
                    )
                )
            }
        }
    }

    /**
     * Output order follows the input list, with each country's states kept together in their DTO
     * order.
     */
    fun mapToModel(input: List<PrintFullCountryDto>): List<ProductCountry> {
        return input.flatMap { mapToModel(it) }
    }
}
