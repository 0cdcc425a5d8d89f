/*
 * Builds the shop's product list: for each stored product record it loads the matching
 * print-service product, its size tables in CM and inches and its print files through
 * PrintFullService, then lets ProductMapper combine them into a Product. Records the print service
 * returns nothing for, or that the mapper maps to null, are left out of the list. Any exception
 * during the loop drops the products gathered so far and returns Failure instead.
 */
package com.valsavo.genzart.usecase.shop

import com.valsavo.genzart.mapper.product.ProductMapper
import com.valsavo.genzart.model.product.Product
import com.valsavo.genzart.model.product.size.ProductMeasurementType
import com.valsavo.genzart.repository.firebase.ProductFirebaseRepository
import com.valsavo.genzart.service.PrintFullService
import javax.inject.Inject

class FetchProductsUseCase @Inject constructor(
    private val repository: ProductFirebaseRepository,
    private val printFullService: PrintFullService,
    private val productMapper: ProductMapper
) {

    suspend fun fetch(): Result {
        return try {
            val result = mutableListOf<Product>()
            for (firebaseProduct in repository.getAll()) {
                val productPrintfull =
                    printFullService.loadProduct(firebaseProduct.printfulId) ?: continue
                val productId = productPrintfull.product.id
                val sizeTableTypeCm =
                    printFullService.loadProductSizeTable(productId, ProductMeasurementType.CM.unit)
                val sizeTableTypeInches = printFullService.loadProductSizeTable(
                    productId,
                    ProductMeasurementType.INCHES.unit
                )
                val printFiles = printFullService.loadProductPrintFiles(productId)

                val mappedProduct = productMapper.mapToModel(
                    productPrintfull,
                    firebaseProduct,
                    printFiles,
                    listOf(
                        sizeTableTypeInches?.fetchProductSizeTable(),
                        sizeTableTypeCm?.fetchProductSizeTable()
                    ),
                    sizeTableTypeInches
                )
                mappedProduct?.let { result.add(it) }
            }
            Result.Success(result)
        } catch (e: Exception) {
            // Catching here turns any repository or service error into the Failure result.
            e.printStackTrace()
            Result.Failure
        }
    }

    sealed class Result {
        data class Success(val products: List<Product>) : Result()
        object Failure : Result()
    }
}
