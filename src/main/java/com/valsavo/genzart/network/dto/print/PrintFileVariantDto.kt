package com.valsavo.genzart.network.dto.print

import com.squareup.moshi.Json

/**
 * Values in placements are printFileId numbers looked up in PrintFilesDto.printFiles.
 */
data class PrintFileVariantDto(

    /* Variant id */
    @Json(name = "variant_id")
    val variantId: Int = 0,

    /* Map of placements to the ids of the corresponding printfile */
    val placements: Map<String, Int> = emptyMap(),
)
