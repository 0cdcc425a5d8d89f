package com.valsavo.genzart.repository.room.model

/**
 * Table names of the Room entities; the DAO queries name the same tables.
 */
object DatabaseTable {
    /**
     * The values are the table names as stored, so a changed value names a different table.
     */
    const val AVATAR_REFERENCE_IMAGE = "avatar_reference_image"
    const val REFERENCE_IMAGE = "reference_image"
    const val IMAGE_FILTER = "image_filter"
    const val POST = "post"
}
