/*
 * Pairs one size name with its value, both stored as strings.
 */
package com.valsavo.genzart.network.dto.size

data class ProductSizeValueDto(
    val size: String = "",
    val value: String = ""
)
