/*
 * A reply carrying a ProductInfoDto result, default-constructed when not supplied.
 */
package com.valsavo.genzart.network.response.printfull

import com.valsavo.genzart.network.dto.product.ProductInfoDto

data class ProductResponse(
    val result: ProductInfoDto = ProductInfoDto(),
) : BaseProductResponse()
