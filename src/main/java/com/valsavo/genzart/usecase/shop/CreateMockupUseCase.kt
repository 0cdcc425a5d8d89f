/*
 * Builds a product mockup image for a stored post. create loads the post and the session product,
 * computes where the post's image sits on the chosen placement, sends one mockup task and polls it
 * until it finishes. The computed position goes both into the request and into the mapped result.
 * Every error along the way is caught in create and returned as a Failure.
 */
package com.valsavo.genzart.usecase.shop

import com.valsavo.genzart.mapper.product.ProductMockupMapper
import com.valsavo.genzart.model.product.mockup.ProductMockup
import com.valsavo.genzart.model.product.size.ProductAdjustment
import com.valsavo.genzart.network.dto.mockup.MockupDto
import com.valsavo.genzart.network.dto.mockup.MockupFileDto
import com.valsavo.genzart.network.dto.mockup.MockupFileType
import com.valsavo.genzart.network.dto.mockup.MockupPositionDto
import com.valsavo.genzart.network.dto.mockup.MockupTaskDto
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.PrintFullService
import com.valsavo.genzart.service.ShopSessionService
import javax.inject.Inject
import kotlinx.coroutines.delay

class CreateMockupUseCase @Inject constructor(
    private val printFullService: PrintFullService,
    private val productMockupMapper: ProductMockupMapper,
    private val postDao: PostDao,
    private val shopSessionService: ShopSessionService
) {
    /**
     * Missing post, missing product, a missing position, a failed task and an empty mockup list
     * all raise inside the try, so callers get a Failure instead of an exception.
     */
    suspend fun create(params: Params): Result {
        return try {
            val post = postDao.getPostById(params.postId)
                ?: error("Post is missing [id=${params.postId}]")
            val product = shopSessionService.getProduct(params.productId)
                ?: error("Product not found [id=${params.productId}]")
            // The position is computed before the request because the request embeds it, and the
            // same value is later given to the mapper.
            val filePosition = calculateFilePosition(params, post.width, post.height, product.imageAdjustments)
            val createMockupRequestDto = prepareMockupData(
                params = params,
                imageUrl = post.correctImageUrl,
                filePosition = filePosition
            )
            val createMockupTaskKey = printFullService.createMockupTask(params.productId, createMockupRequestDto).taskKey
            val createdMockupTask = fetchMockup(taskKey = createMockupTaskKey)
            // Only the first mockup is used, since the request asks for a single variant and a
            // single file.
            val mockup = createdMockupTask.mockups.firstOrNull() ?: error("Mockup is missing")
            Result.Success(
                imageUrl = post.correctImageUrl,
                mockup = productMockupMapper.mapToModel(
                    input = mockup,
                    position = filePosition
                )
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            // When the exception has no message, the Failure carries the fallback text "Nothing".
            Result.Failure(message = exception.message ?: "Nothing")
        }
    }

    private suspend fun calculateFilePosition(
        params: Params,
        postWidth: Int,
        postHeight: Int,
        adjustments: List<ProductAdjustment>
    ): MockupPositionDto {
        val printfulPrintFilesDto = printFullService.loadProductPrintFiles(id = params.productId)
            ?: error("Don't have available product places")
        // The adjustment must match the post's width and height exactly. For example, a 1024x768
        // post uses only an adjustment listed as 1024x768. With no match, both offsets fall back
        // to 0.
        val correctAdjustment = adjustments.firstOrNull {
            it.width == postWidth && it.height == postHeight
        }
        val mapperResult = productMockupMapper.mapToPosition(
            input = printfulPrintFilesDto,
            variantId = params.variantId,
            placement = params.placement,
            width = postWidth,
            height = postHeight,
            xAdjustment = correctAdjustment?.xAdjustment ?: 0,
            yAdjustment = correctAdjustment?.yAdjustment ?: 0
        )
        // A null from the mapper means no position could be found for this variant and placement,
        // and it becomes an error that create catches.
        return mapperResult ?: error("Don't have position for creating mockup")
    }

    private suspend fun fetchMockup(taskKey: String): MockupTaskDto {
        // The loop has no attempt limit. It ends only on COMPLETED or FAILED, asking the service
        // once per delay period.
        while (true) { // wait for result
            val taskResult = printFullService.fetchResultMockupTask(taskKey)
            when (taskResult.checkStatus()) {
                MockupTaskDto.Status.COMPLETED -> return taskResult
                MockupTaskDto.Status.FAILED -> error("Failure mockup result")
                else -> Unit
            }
            delay(DELAY_FOR_CHECK_TASK_COMPLETE)
        }
    }

    private fun prepareMockupData(
        params: Params,
        imageUrl: String,
        filePosition: MockupPositionDto
    ): MockupDto {
        val fileDto = MockupFileDto(
            placement = params.placement,
            imageUrl = imageUrl,
            position = filePosition
        )
        // The request covers exactly one variant and one file, and asks for JPG output.
        return MockupDto(
            variantIds = listOf(params.variantId),
            format = MockupFileType.JPG.value,
            files = listOf(fileDto)
        )
    }

    data class Params(
        val productId: Int,
        val variantId: Int,
        val placement: String,
        val postId: String
    )

    sealed class Result {
        data class Success(
            val imageUrl: String,
            val mockup: ProductMockup
        ) : Result()

        data class Failure(val message: String) : Result()
    }

    companion object {
        /**
         * Milliseconds to wait between status checks in fetchMockup.
         */
        private const val DELAY_FOR_CHECK_TASK_COMPLETE = 1000L
    }
}
