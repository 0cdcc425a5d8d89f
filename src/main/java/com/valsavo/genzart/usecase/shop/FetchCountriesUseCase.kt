/*
 * Loads the country list from PrintFullService, converts it to ProductCountry models and wraps it
 * in a Result, so callers never see an exception.
 */
package com.valsavo.genzart.usecase.shop

import com.valsavo.genzart.mapper.product.ProductCountryMapper
import com.valsavo.genzart.model.product.country.ProductCountry
import com.valsavo.genzart.service.PrintFullService

import javax.inject.Inject

class FetchCountriesUseCase @Inject constructor(
    private val printFullService: PrintFullService,
    private val countryMapper: ProductCountryMapper,
) {
    suspend fun fetch(): Result {
        try {
            val countries = printFullService.fetchCountries()
            return Result.Success(
                countryMapper.mapToModel(countries)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any failure, whether from the call or the mapping, is printed and reduced to its
            // message, or an empty string if it has none.
            return Result.Failure(ex.message ?: "")
        }
    }

    sealed class Result {
        data class Success(val countries: List<ProductCountry>) : Result()
        data class Failure(val message: String) : Result()
    }
}
