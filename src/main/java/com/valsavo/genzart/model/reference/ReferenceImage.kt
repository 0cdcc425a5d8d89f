/*
 * Reference image record whose fields all have defaults, so it can be built without arguments.
 */
package com.valsavo.genzart.model.reference

import java.util.Date

data class ReferenceImage(
    val imageId: String = "",
    val imageUrl: String = "",
    val userUuid: String = "",
    val creationDate: Date = Date(),
    val height: Int = 0,
    val width: Int = 0
)
