/*
 * Maps image filters in two directions: stored ImageFilterDb rows become ImageFilterUiModel items,
 * and ImageFilter objects become ImageFilterDb rows for storage.
 */
package com.valsavo.genzart.mapper

import com.valsavo.genzart.model.ImageFilter
import com.valsavo.genzart.repository.room.model.ImageFilterDb
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel

object ImageFilterMapper {

    /**
     * Maps each row through the private single-item overload and keeps the list order; an empty
     * list gives an empty list.
     */
    fun mapToUi(input: List<ImageFilterDb>): List<ImageFilterUiModel> = input.map(::mapToUi)

    private fun mapToUi(input: ImageFilterDb): ImageFilterUiModel {
        return ImageFilterUiModel(
            id = input.id,
            imageUrl = input.imageUrl,
            isPremium = input.isPremium,
            name = input.name,
            code = input.code,
            isRealtime = input.isRealtime,
            useForAvatar = input.useForAvatar
        )
    }

    fun mapToDb(input: ImageFilter): ImageFilterDb {
        // Arguments are positional, so they must stay in the ImageFilterDb constructor's parameter
        // order.
        return ImageFilterDb(
            input.firebaseId,
            input.filterCode,
            input.filterName,
            input.imageUrl,
            input.isPremium,
            input.orderNumber,
            input.orderIndex,
            input.prompt,
            input.isRealtime,
            input.useForAvatar
        )
    }
}
