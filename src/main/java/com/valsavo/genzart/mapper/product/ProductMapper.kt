/*
 * Builds a Product from the catalog DTO, a ProductFirebase record, print files and size tables,
 * then turns products into UI models with the first size and color preselected. mapToModel narrows
 * the DTO's options against the Firebase record. Colors must appear in its list, and the placement
 * must be offered by the print files and match its printPlace. The sibling mappers do the
 * per-field conversion.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.Product
import com.valsavo.genzart.model.product.ProductFirebase
import com.valsavo.genzart.model.product.options.ProductColor
import com.valsavo.genzart.model.product.size.ProductMeasurementType
import com.valsavo.genzart.network.dto.print.PrintFilesDto
import com.valsavo.genzart.network.dto.product.ProductInfoDto
import com.valsavo.genzart.network.dto.product.VariantDto
import com.valsavo.genzart.network.dto.size.ProductSizeDto
import com.valsavo.genzart.network.dto.size.ProductSizeTableDto
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductUi
import javax.inject.Inject

class ProductMapper @Inject constructor(
    private val placeMapper: ProductPlaceMapper,
    private val colorMapper: ProductColorMapper,
    private val sizeMapper: ProductSizeMapper,
    private val variantMapper: ProductVariantMapper
) {
    fun mapToModel(
        input: ProductInfoDto,
        product: ProductFirebase,
        productFiles: PrintFilesDto?,
        tables: List<ProductSizeTableDto?>,
        sizes: ProductSizeDto?
    ): Product {
        // Lowercased once so the color filter below matches titles without regard to case, for
        // example "Black" against "black".
        val productColors = product.colors.map(String::lowercase)
        // Colors drop variants without a code, keep the first color for each repeated title and
        // keep only titles listed in the record. Sizes prefer the size DTO's list and otherwise
        // take each variant's size, duplicates included.
        return Product(
            id = input.product.id,
            imageUrl = input.product.image,
            title = input.product.title,
            colors = colorMapper.mapToModel(input.variants)
                .filterNotNull()
                .distinctBy(ProductColor::title)
                .filter { it.title.lowercase() in productColors }
                .toSet(),
            sizes = sizes?.availableSizes ?: input.variants.map(VariantDto::size),
            place = placeMapper.mapToModel(input.product.files)
                .filter {
                    // With no print files the key set is empty, so every placement is filtered out
                    // and place becomes null.
                    val productFileIds = productFiles?.availablePlacements?.keys ?: emptySet()
                    it.type in productFileIds
                }
                .firstOrNull { it.type == product.printPlace },
            imageSizes = tables.firstOrNull()?.imageUrl,
            measurements = tables
                .filterNotNull()
                .associate {
                    // Tables with the same unit collapse into one entry, because associate keeps
                    // the last value for each key.
                    ProductMeasurementType.fetch(it.unit) to sizeMapper.mapToTable(it.measurements)
                },
            variants = variantMapper.mapToModel(input.variants),
            priceMultiplier = product.priceMultiplier,
            imageAdjustments = product.imageAdjustments
        )
    }

    private fun mapToUi(input: Product): ProductUi {
        val sizes = sizeMapper.mapToUi(input.sizes)
        // Marks the first size in iteration order as selected, so the screen opens with a choice;
        // a null list is skipped safely.
        sizes?.firstOrNull()?.select(true)
        val colors = colorMapper.mapToUi(input.colors)
        // Colors get the same first-entry selection, using the set's iteration order.
        colors?.firstOrNull()?.select(true)
        return ProductUi(
            id = input.id,
            image = input.imageUrl,
            title = input.title,
            colors = colors,
            sizes = sizes,
            placement = input.place,
            imageSizes = input.imageSizes,
            measurements = input.measurements,
            variants = input.variants,
            priceMultiplier = input.priceMultiplier
        )
    }

    fun mapToUi(input: List<Product>) = input.map(::mapToUi)
}
