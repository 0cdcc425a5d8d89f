/*
 * Common envelope for app responses, with a status flag, a numeric code and a text; success
 * depends on the status flag alone.
 */
package com.valsavo.genzart.network.response.app

import com.squareup.moshi.Json

open class BaseAppResponse(
    @property:Json(name = "status") var status: Boolean = false,
    @property:Json(name = "code") var code: Int = 0,
    @property:Json(name = "text") var text: String = ""
) {
    fun isSuccess() = status
}
