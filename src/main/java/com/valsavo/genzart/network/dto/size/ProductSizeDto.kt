/*
 * Describes a product's sizes as parsed from JSON, and picks out the size table whose type string
 * equals the PRODUCT table type's value.
 */
package com.valsavo.genzart.network.dto.size

import com.valsavo.genzart.model.product.size.ProductSizeTableType
import com.squareup.moshi.Json

data class ProductSizeDto(
    @Json(name = "product_id")
    val productId: Int = 0,
    @Json(name = "available_sizes")
    val availableSizes: List<String> = emptyList(),
    @Json(name = "size_tables")
    val sizeTables: List<ProductSizeTableDto> = emptyList()
) {
    fun fetchProductSizeTable(): ProductSizeTableDto? {
        // Returns the first matching table, or null when none matches or the list is empty.
        return sizeTables.firstOrNull { it.type == ProductSizeTableType.PRODUCT.value }
    }
}
