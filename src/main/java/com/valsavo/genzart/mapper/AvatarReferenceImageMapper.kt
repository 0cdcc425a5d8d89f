/*
 * Converts avatar reference images between the domain ReferenceImage, the stored
 * AvatarReferenceImageDb and ReferenceImageUi. The stored form is the hub: it is built from the
 * domain model and read back into either the domain or the UI form.
 */
package com.valsavo.genzart.mapper

import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.repository.room.model.AvatarReferenceImageDb
import javax.inject.Inject

class AvatarReferenceImageMapper @Inject constructor() {
    fun mapToDb(input: ReferenceImage): AvatarReferenceImageDb {
        // Arguments are positional, so their order must follow the AvatarReferenceImageDb
        // constructor; swapping two parameters of the same type there would still compile and mix
        // up the values.
        return AvatarReferenceImageDb(
            input.imageId,
            input.imageUrl,
            input.userUuid,
            input.creationDate,
            input.height,
            input.width
        )
    }

    fun mapToModel(input: AvatarReferenceImageDb): ReferenceImage {
        return ReferenceImage(
            imageId = input.id,
            imageUrl = input.path,
            userUuid = input.userId,
            creationDate = input.creationDate,
            height = input.height,
            width = input.width
        )
    }

    fun mapToUi(input: AvatarReferenceImageDb): ReferenceImageUi {
        return ReferenceImageUi(
            id = input.id,
            path = input.path,
            userId = input.userId,
            creationDate = input.creationDate,
            height = input.height,
            width = input.width
        )
    }
}
