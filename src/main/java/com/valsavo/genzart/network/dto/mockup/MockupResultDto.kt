/*
 * Moshi-mapped result for one mockup placement: the image URL, the variant ids it covers and any
 * extra entries.
 */
package com.valsavo.genzart.network.dto.mockup

import com.squareup.moshi.Json

data class MockupResultDto(
    val placement: String = "",
    @Json(name = "variant_ids")
    val variantIds: List<Int> = emptyList(),
    @Json(name = "mockup_url")
    val mockupUrl: String = "",
    val extra: List<MockupExtraDto> = emptyList()
)
