/*
 * Turns size measurement DTOs into table models and plain size strings into UI items; the public
 * list methods delegate to private per-item overloads of the same names.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.size.ProductSize
import com.valsavo.genzart.model.product.size.ProductTableSize
import com.valsavo.genzart.network.dto.size.ProductMeasurementDto
import com.valsavo.genzart.network.dto.size.ProductSizeValueDto
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductSizeUi
import javax.inject.Inject

class ProductSizeMapper @Inject constructor() {
    private fun mapToTable(input: ProductMeasurementDto) =
        ProductTableSize(input.typeLabel, mapToValue(input.values))

    private fun mapToUi(input: String) = ProductSizeUi(input)
    private fun mapToValue(input: ProductSizeValueDto) = ProductSize(input.size, input.value)
    private fun mapToValue(input: List<ProductSizeValueDto>) = input.map { mapToValue(it) }

    fun mapToTable(input: List<ProductMeasurementDto>) = input.map { mapToTable(it) }
    /**
     * A null list yields null rather than an empty list, while an empty list yields an empty list.
     */
    fun mapToUi(input: List<String>?) = input?.map { mapToUi(it) }
}
