/*
 * Moshi-mapped mockup task; checkStatus turns its raw status string into a Status constant.
 */
package com.valsavo.genzart.network.dto.mockup

import com.squareup.moshi.Json

data class MockupTaskDto(
    @Json(name = "task_key")
    val taskKey: String = "",
    val status: String = "",
    val mockups: List<MockupResultDto> = emptyList()
) {
    /**
     * Throws NoSuchElementException when status matches no constant, including the empty default.
     */
    fun checkStatus(): Status {
        return Status.values().first { it.type == status }
    }

    enum class Status(val type: String) {
        PENDING("pending"),
        COMPLETED("completed"),
        FAILED("failed")
    }
}
