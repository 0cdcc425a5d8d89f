/*
 * A reply carrying an OrderResultDto result, default-constructed when not supplied.
 */
package com.valsavo.genzart.network.response.printfull

import com.valsavo.genzart.network.dto.order.OrderResultDto

data class PrintFullOrderResponse(
    val result: OrderResultDto = OrderResultDto()
) : BaseProductResponse()
