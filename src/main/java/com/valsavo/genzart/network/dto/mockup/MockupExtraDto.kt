/*
 * Holds an extra mockup's title, option, URL and option group, each defaulting to an empty string.
 */
package com.valsavo.genzart.network.dto.mockup

import com.squareup.moshi.Json

data class MockupExtraDto(
    val title: String = "",
    val option: String = "",
    val url: String = "",
    @Json(name = "option_group")
    val optionGroup: String = ""

)
