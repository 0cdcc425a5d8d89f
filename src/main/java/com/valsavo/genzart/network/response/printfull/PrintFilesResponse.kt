/*
 * A reply carrying a PrintFilesDto result, default-constructed when not supplied.
 */
package com.valsavo.genzart.network.response.printfull

import com.valsavo.genzart.network.dto.print.PrintFilesDto

data class PrintFilesResponse(
    val result: PrintFilesDto = PrintFilesDto(),
) : BaseProductResponse()
