/*
 * Base for decoded replies; isSuccess holds only when the body's code field equals 200.
 */
package com.valsavo.genzart.network.response.printfull

import com.squareup.moshi.Json

open class BaseProductResponse(
    @Json(name = "code") var code: Int = 0
) {
    val isSuccess: Boolean
        get() = code == CODE_SUCCESS

    companion object {
        private const val CODE_SUCCESS = 200
    }
}
