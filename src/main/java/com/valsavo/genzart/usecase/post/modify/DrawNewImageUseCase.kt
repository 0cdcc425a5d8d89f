package com.valsavo.genzart.usecase.post.modify

import com.valsavo.genzart.model.Post
import com.valsavo.genzart.network.dto.post.modify.PostInpaintingDto
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostModifyService
import java.util.UUID
import javax.inject.Inject

/**
 * Use case responsible for drawing a new image.
 *
 * Steps:
 * - Fetch the user ID and the inpainting API URL from the data store and validate them.
 * - Fetch the necessary parameters from the PostModifyService (such as postId, requestId, and imageUrl) and validate them.
 * - Retrieve image details from either the PostFirebaseRepository or the PostReferenceImageFirebaseRepository based on the image type.
 * - Draw a new image using the provided data and service methods.
 * - Retrieve the drawn post from the PostFirebaseRepository.
 * - Return a Result object that encapsulates either a Success with post data or a Failure with an error message.
 */
class DrawNewImageUseCase @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val modifyService: PostModifyService,
    private val postRepository: PostFirebaseRepository,
    private val referenceImageRepository: PostReferenceImageFirebaseRepository
) {
    /**
     * The postId doubles as a reference-image ID when isReferenceImage is true. Width and height
     * come from the stored record, not from the selected image URL.
     */
    private suspend fun fetchImageData(postId: String, isReferenceImage: Boolean): ImageData {
        return if (!isReferenceImage) {
            val post = postRepository.getPostById(postId)
            val postImageUrl = post.imageUrl
            ImageData(postImageUrl, post.width, post.height)
        } else {
            val referenceImage = referenceImageRepository.getById(postId)
            ImageData(referenceImage.imageUrl, referenceImage.width, referenceImage.height)
        }
    }

    /**
     * Fetch the mask number from the image URL (the fifth character from the end).
     *
     * @throws IllegalStateException If the mask number does not exist.
     */
    private fun fetchMaskNumber(imageUrl: String): Int {
        return try {
            // For a URL ending in "3.png", the index is length - 5, which picks '3' and gives 3. A
            // URL shorter than five characters or a non-digit there throws and is reported as a
            // missing mask.
            imageUrl[imageUrl.length - 5].digitToInt()
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw IllegalStateException("Mask number is not exist")
        }
    }

    suspend operator fun invoke(): Result {
        // Any failure, including the validation throws below, is turned into Result.Failure, so
        // callers never see an exception. A null message becomes an empty string.
        return try {
            val currentUserId = dataStore.getUserId() ?: throw IllegalStateException("User ID is missing")
            val inpaintingUrl = dataStore.getInpaintingUrl()
            if (inpaintingUrl.isEmpty()) throw IllegalStateException("Url for inpainting api is empty")
            // Generated per call and upper-cased; it becomes both the inpainting request ID and
            // the key used to read the resulting post back.
            val requestId = UUID.randomUUID().toString().uppercase()

            val generalParams = modifyService.generalParams
                ?: throw IllegalStateException("Params for draw new image is empty")
            val imageData = fetchImageData(generalParams.postId, generalParams.isReferenceImage)
            // The mask number is read from selectedImageUrl, while the image sent for drawing is
            // the stored post or reference-image URL.
            val maskNumber = fetchMaskNumber(generalParams.selectedImageUrl)
            val styleParams = modifyService.styleParams
                ?: PostModifyService.StyleParams(styleCode = 0, prompt = "")

            val drawNewImageData = PostInpaintingDto(
                newImageId = requestId,
                segmentationId = generalParams.requestId,
                parentImageUrl = imageData.imageUrl,
                parentPostId = generalParams.postId,
                userId = currentUserId,
                maskNumber = maskNumber,
                actionType = generalParams.action.type,
                prompt = styleParams.prompt,
                filterCode = styleParams.styleCode,
                height = imageData.imageHeight,
                width = imageData.imageWidth,
                isReferenceImage = generalParams.isReferenceImage
            )

            val drawPostUrl = modifyService.drawNewImage(inpaintingUrl, drawNewImageData)
            // The post is looked up by the freshly generated requestId, so this read relies on
            // drawNewImage having stored the new post under that ID before returning.
            val drawPost = postRepository.getPostById(requestId)
            Result.Success(drawPost, drawPostUrl)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.Failure(exception.message ?: "")
        }
    }

    data class ImageData(val imageUrl: String, val imageWidth: Int, val imageHeight: Int)

    sealed class Result {
        data class Success(val post: Post, val imageUrl: String) : Result()
        data class Failure(val message: String) : Result()
    }
}
