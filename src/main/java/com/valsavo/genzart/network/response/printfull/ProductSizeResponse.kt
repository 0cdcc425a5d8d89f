/*
 * A reply carrying a ProductSizeDto result, default-constructed when not supplied.
 */
package com.valsavo.genzart.network.response.printfull

import com.valsavo.genzart.network.dto.size.ProductSizeDto

data class ProductSizeResponse(
    val result: ProductSizeDto = ProductSizeDto()
) : BaseProductResponse()
