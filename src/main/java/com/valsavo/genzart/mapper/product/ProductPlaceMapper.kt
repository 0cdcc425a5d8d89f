/*
 * Converts file type DTOs into print placements and drops the preview and mockup entries.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.options.ProductPlace
import com.valsavo.genzart.network.dto.product.FileTypeDto
import javax.inject.Inject

class ProductPlaceMapper @Inject constructor() {

    /**
     * A missing additional price becomes 0.0.
     */
    private fun mapToModel(input: FileTypeDto): ProductPlace = ProductPlace(
        id = input.id,
        type = input.type,
        title = input.title,
        additionalPrice = input.additionalPrice?.toDouble() ?: 0.0
    )

    /**
     * Drops an entry when its id or its type equals "preview" or "mockup", compared with case
     * sensitivity.
     */
    fun mapToModel(input: List<FileTypeDto>): List<ProductPlace> = input.map(::mapToModel)
        .filter {
            it.id != PREVIEW && it.type != PREVIEW && it.id != MOCKUP && it.type != MOCKUP
        }

    companion object {
        private const val MOCKUP = "mockup"
        private const val PREVIEW = "preview"
    }
}
