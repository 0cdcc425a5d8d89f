package com.valsavo.genzart.network.dto.print

import com.squareup.moshi.Json

/**
 * Resolve a variant's placement by taking its id from variants, then finding the PrintFileDto with
 * that printFileId; missing lists decode as empty.
 */
data class PrintFilesDto(

    /* The id of the product */
    @Json(name = "product_id")
    val productId: Int = 0,

    /* Map representing the existing placements belonging to this product */
    @Json(name = "available_placements")
    val availablePlacements: Map<String, String> = emptyMap(),

    /* List of all available PrintFile's of this product */
    @Json(name = "printfiles")
    val printFiles: List<PrintFileDto> = emptyList(),

    /* List of all available PrintFileVariant's of this product, each mapping its placements
       to printfile ids */
    @Json(name = "variant_printfiles")
    val variants: List<PrintFileVariantDto> = emptyList(),
)
