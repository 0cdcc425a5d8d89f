/*
 * Pairs one product with its variants; the defaults are an empty product and an empty list.
 */
package com.valsavo.genzart.network.dto.product

data class ProductInfoDto(
    val product: ProductDto = ProductDto(),
    val variants: List<VariantDto> = emptyList()
)
