package com.valsavo.genzart.network.dto.print

import com.squareup.moshi.Json

/**
 * Zero or empty defaults mean a field was missing; printFileId 0 matches no real print file.
 */
data class PrintFileDto(

    /* id of the printfile */
    @Json(name = "printfile_id")
    val printFileId: Int = 0,

    val width: Int = 0,

    val height: Int = 0,

    val dpi: Int = 0,

    /* fill mode of the printfile */
    @Json(name = "fill_mode")
    val fillMode: String = "",

    /* if the printfile can rotate */
    @Json(name = "can_rotate")
    val canRotate: Boolean = false,
)
