/*
 * Maps unit strings to two measurement types, each carrying a string resource id for its display
 * title.
 */
package com.valsavo.genzart.model.product.size

import com.braralix.genzart.R

enum class ProductMeasurementType(val unit: String, val titleId: Int) {
    CM("cm", R.string.text_centimeters),
    INCHES("inches", R.string.text_inches);

    companion object {
        // Unknown units fall back to inches
        fun fetch(type: String): ProductMeasurementType {
            // Matching is exact and case-sensitive, so "CM" or "Cm" also falls through to INCHES.
            for (i in ProductMeasurementType.values()) if (i.unit == type) return i
            return INCHES
        }
    }
}
