/*
 * Works out where an image sits inside a print area, builds mockup models from generated mockup
 * results and prepares the preview UI lists. mapToPosition resolves a variant and placement to a
 * print file and hands the fitting to PlaceUtils. mapToModel pairs the resulting MockupPositionDto
 * with a MockupResultDto and copies the geometry onto the ProductMockup.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.ProductPreview
import com.valsavo.genzart.model.product.mockup.ProductMockup
import com.valsavo.genzart.model.product.mockup.ProductMockupVariant
import com.valsavo.genzart.network.dto.mockup.MockupPositionDto
import com.valsavo.genzart.network.dto.mockup.MockupResultDto
import com.valsavo.genzart.network.dto.print.PrintFilesDto
import com.valsavo.genzart.ui.screens.main.shop.preview.model.MockupUiModel
import com.valsavo.genzart.ui.screens.main.shop.preview.model.MockupVariantUiModel
import com.valsavo.genzart.util.PlaceUtils
import javax.inject.Inject

class ProductMockupMapper @Inject constructor() {
    fun mapToPosition(
        input: PrintFilesDto,
        variantId: Int,
        placement: String,
        width: Int,
        height: Int,
        xAdjustment: Int,
        yAdjustment: Int
    ): MockupPositionDto? {
        // The lookup goes variant, then placement id, then print file; if any step finds nothing,
        // the method returns null instead of a position.
        val selectedVariant = input.variants.firstOrNull { it.variantId == variantId }
        val placementId = selectedVariant?.placements?.get(placement)
        // The placementId null check inside the predicate stops a missing placement from matching
        // any print file.
        val selectedPlacementId = input.printFiles
            .firstOrNull { placementId != null && it.printFileId == placementId }
            ?: return null

        val size = PlaceUtils.calculateSizes(
            width = width,
            height = height,
            placeWidth = selectedPlacementId.width,
            placeHeight = selectedPlacementId.height,
            xAdjustment = xAdjustment,
            yAdjustment = yAdjustment
        )

        // The area size is the print file's own size, while width, height, top and left come from
        // the calculated fit.
        return MockupPositionDto(
            areaWidth = selectedPlacementId.width,
            areaHeight = selectedPlacementId.height,
            width = size.width,
            height = size.height,
            top = size.top,
            left = size.left
        )
    }

    /**
     * Keeps only the first of variantIds, so an empty list makes first() throw. The extra results
     * become the mockup's additional views in their given order.
     */
    fun mapToModel(input: MockupResultDto, position: MockupPositionDto) = ProductMockup(
        placement = input.placement,
        variantId = input.variantIds.first().toInt(),
        imageUrl = input.mockupUrl,
        width = position.width,
        height = position.height,
        top = position.top,
        left = position.left,
        areaWidth = position.areaWidth,
        areaHeight = position.areaHeight,
        variants = input.extra.map { ProductMockupVariant(it.title, it.url) }
    )

    /**
     * Only title and price come from the preview; size is left as an empty string.
     */
    fun mapToUi(input: ProductPreview) = MockupUiModel(
        title = input.placementTitle,
        size = "",
        price = input.price
    )

    /**
     * The main mockup image comes first, followed by the extra views in order, so index 0 is
     * always the main image.
     */
    fun mapToUiVariants(input: ProductMockup): List<MockupVariantUiModel> {
        val result = mutableListOf<MockupVariantUiModel>()
        result.add(MockupVariantUiModel(input.imageUrl))
        result.addAll(input.variants.map { MockupVariantUiModel(it.url) })
        return result
    }
}
