/*
 * An error payload that is not a BaseProductResponse; check() reads its error message.
 */
package com.valsavo.genzart.network.response.printfull

import com.valsavo.genzart.network.dto.PrintFullErrorDto

data class PrintFullErrorResponse(
    val code: Int = 0,
    val error: PrintFullErrorDto = PrintFullErrorDto(),
)
