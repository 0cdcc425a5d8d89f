/*
 * A reply whose result is a MockupTaskDto, default-constructed when not supplied.
 */
package com.valsavo.genzart.network.response.printfull

import com.valsavo.genzart.network.dto.mockup.MockupTaskDto

data class MockupResponse(
    val result: MockupTaskDto = MockupTaskDto(),
) : BaseProductResponse()
