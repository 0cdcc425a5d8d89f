/*
 * Order returned by the API; isCreated checks whether its raw status string equals the draft value
 * exactly.
 */
package com.valsavo.genzart.network.dto.order

import com.squareup.moshi.Json

data class OrderResultDto(
    val id: Int = 0,
    val status: String = "",
    @Json(name = "external_id")
    val externalId: String? = null,
    val created: Long = System.currentTimeMillis()
) {
    fun isCreated() = status == Status.DRAFT.value
    enum class Status(val value: String) {
        DRAFT("draft"),
        FAILED("failed"),
        PENDING("pending"),
        CANCELED("canceled"),
        ONHOLD("onhold"),
        INPROGRESS("inprocess"),
        PARTIAL("partial"),
        FULFILED("fulfilled")
    }
}
