/*
 * Ties variant IDs, read from the variant_ids key, and a format to their mockup files.
 */
package com.valsavo.genzart.network.dto.mockup

import com.squareup.moshi.Json

data class MockupDto(
    @Json(name = "variant_ids")
    val variantIds: List<Int>,
    val format: String,
    val files: List<MockupFileDto>
)
