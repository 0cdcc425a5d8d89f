/*
 * Starts a mask-segmentation request for a point the user picked on a post image or a reference
 * image. Image settings come from PostModifyService, and the user id and segmentation URL come
 * from the datastore. The on-screen point is scaled to the source image's pixel size, read from
 * the matching repository. A PostMasksDto with a fresh request id is then sent through
 * createMasks. Any missing value or failing call becomes a Failure; success returns the generated
 * request id.
 */
package com.valsavo.genzart.usecase.post.modify

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.valsavo.genzart.network.dto.post.modify.PostMasksDto
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostModifyService
import java.util.UUID
import javax.inject.Inject

class FetchMasksForPostUseCase @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val postModifyService: PostModifyService,
    private val postRepository: PostFirebaseRepository,
    private val referenceImageRepository: PostReferenceImageFirebaseRepository
) {

    suspend operator fun invoke(postId: String, isReferenceImage: Boolean): Result {
        return try {
            // Each missing prerequisite throws IllegalStateException through error(). The catch
            // below turns it into a Failure carrying that message.
            val settings = postModifyService.imageSettings ?: error("Image settings is missing")
            val imageUrl = settings.postImageUrl ?: error("Image URL is missing")
            val userId = dataStore.getUserId() ?: error("User ID is missing")
            val point = settings.point ?: error("Point wasn't selected")
            val imageSize = settings.imageSizeOnScreen ?: error("Image doesn't have a size")

            // Width and height come from the reference image record when isReferenceImage is true,
            // otherwise from the post; postId is the lookup id in both cases.
            val realPoint = if (isReferenceImage) {
                val image = referenceImageRepository.getById(postId)

                val width = image.width
                val height = image.height

                calculatePoint(width, height, point, imageSize)
            } else {
                val post = postRepository.getPostById(postId)

                val width = post.width
                val height = post.height

                calculatePoint(width, height, point, imageSize)
            }

            // The id is generated here so the same value goes into the request and into Success.
            val requestId = UUID.randomUUID().toString().uppercase()
            val masksDto = PostMasksDto(
                requestId = requestId,
                userId = userId,
                postId = postId,
                imageUrl = imageUrl,
                cursorPositions = PostMasksDto.makeCursorPositions(realPoint.x, realPoint.y),
                isReferenceImage = isReferenceImage
            )

            val baseUrl = dataStore.getSegmentationUrl()
            postModifyService.createMasks(baseUrl, masksDto)

            Result.Success(requestId)
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message becomes an empty string.
            Result.Failure(e.message.orEmpty())
        }
    }

    sealed class Result {
        data class Success(val requestId: String) : Result()
        data class Failure(val message: String) : Result()
    }

    data class Point(
        val x: Int,
        val y: Int
    )

    // Maps the point selected on screen to pixel coordinates of the original image
    private fun calculatePoint(
        originalWidth: Int,
        originalHeight: Int,
        point: Offset,
        imageSize: IntSize
    ): Point {
        /**
         * The multiplication runs in Float before the division, and toInt truncates. Example: a
         * tap at x=150 on a view 300 wide, for an image 1024 wide, gives 150*1024/300 = 512.
         */
        val px = (point.x * originalWidth / imageSize.width).toInt()
        val py = (point.y * originalHeight / imageSize.height).toInt()

        return Point(px, py)
    }

}
