/*
 * Describes one image filter, with a default for every field.
 */
package com.valsavo.genzart.model

data class ImageFilter(
    val firebaseId: String = "",
    val filterCode: Int = -1,
    val filterName: String = "",
    val isPremium: Boolean = false,
    val imageUrl: String = "",
    val orderNumber: Int = -1,
    val orderIndex: Long = -1,
    val prompt: String = "",
    val isRealtime: Boolean = false,
    val useForAvatar: Boolean = false,
) {
    /**
     * Visible only when orderIndex is zero or more, so the default of -1 hides the filter.
     */
    val isVisible get() = orderIndex >= 0
}
