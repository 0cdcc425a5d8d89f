/*
 * Converts reference image records between the domain model, the Room entity, the UI model and the
 * upload payload, copying field by field with no checks. Domain imageId, imageUrl and userUuid
 * become id, path and userId on the entity and UI sides, and mapToModel turns them back. Each call
 * builds a new object, and the mapper keeps no state.
 */
package com.valsavo.genzart.mapper

import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.repository.room.model.ReferenceImageDb
import com.valsavo.genzart.service.post.PostReferenceImageService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class ReferenceImageMapper @Inject constructor() {
    fun mapToDb(input: ReferenceImage): ReferenceImageDb = ReferenceImageDb(
        id = input.imageId,
        path = input.imageUrl,
        userId = input.userUuid,
        creationDate = input.creationDate,
        height = input.height,
        width = input.width
    )

    /**
     * Leaves strength at the UI model's own default, unlike the two-argument overload below.
     */
    fun mapToUi(input: ReferenceImage) = ReferenceImageUi(
        id = input.imageId,
        path = input.imageUrl,
        userId = input.userUuid,
        creationDate = input.creationDate,
        height = input.height,
        width = input.width
    )

    /**
     * Wraps the given strength in a new MutableStateFlow so the UI can change it later; mapToData
     * reads the current value back through strengthValue.
     */
    fun mapToUi(input: ReferenceImage, strength: Float) = ReferenceImageUi(
        id = input.imageId,
        path = input.imageUrl,
        strength = MutableStateFlow(strength),
        userId = input.userUuid,
        creationDate = input.creationDate,
        height = input.height,
        width = input.width
    )

    fun mapToUi(input: ReferenceImageDb) = ReferenceImageUi(
        id = input.id,
        path = input.path,
        userId = input.userId,
        creationDate = input.creationDate,
        height = input.height,
        width = input.width
    )

    fun mapToModel(input: ReferenceImageDb) = ReferenceImage(
        imageId = input.id,
        imageUrl = input.path,
        userUuid = input.userId,
        creationDate = input.creationDate,
        height = input.height,
        width = input.width
    )

    /**
     * Only id, path and the current strength reach the upload payload; user, date and size are
     * dropped.
     */
    fun mapToData(input: ReferenceImageUi) = PostReferenceImageService.ImageData(
        id = input.id,
        url = input.path,
        strength = input.strengthValue
    )
}
