/*
 * Holds the state of a post-modification flow and makes its two network calls. Callers store
 * general, image and style params through the update methods, and updateGeneralParams clears the
 * style, so style must be set after general params. createMasks fetches mask image URLs and
 * publishes them through imageMasksUrls, while drawNewImage returns one generated image URL. Both
 * calls throw IllegalStateException on an HTTP failure, a missing body, a body flagged
 * unsuccessful, or an empty result.
 */
package com.valsavo.genzart.service.post

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.modify.PostInpaintingDto
import com.valsavo.genzart.network.dto.post.modify.PostMasksDto
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.awaitResponse

class PostModifyService @Inject constructor(
  private val api: PostApi,
) {
  /**
   * Each action carries a fixed integer code in type, so reordering the constants does not change
   * the codes.
   */
  enum class ModifyAction(val type: Int) {
    REMOVE_SELECTED(0),
    CHANGE_SELECTED(1),
    CHANGE_ALL_UNSELECTED(2)
  }

  data class StyleParams(
    val styleCode: Int,
    val prompt: String,
  )

  data class ImageSettings(
    val postImageUrl: String?,
    val point: Offset?,
    val imageSizeOnScreen: IntSize?,
  )

  data class GeneralParams(
    val requestId: String,
    val postId: String,
    val selectedImageUrl: String,
    val action: ModifyAction,
    val isReferenceImage: Boolean,
  )

  /**
   * Each of these stays null until its update method is first called, and it can change only
   * through those methods.
   */
  var generalParams: GeneralParams? = null
    private set
  var imageSettings: ImageSettings? = null
    private set
  var styleParams: StyleParams? = null
    private set

  /**
   * Starts empty and is replaced only after a non-empty mask list arrives, so a failed createMasks
   * leaves the previous masks in place.
   */
  private val _imageMaskUrls = MutableStateFlow<List<String>>(emptyList())
  val imageMasksUrls: StateFlow<List<String>> = _imageMaskUrls.asStateFlow()

  suspend fun createMasks(url: String, dto: PostMasksDto) {
    val response = api.getMasks(url, dto).awaitResponse()

    // Failure is checked in two layers: the HTTP status here, then the body's own isSuccessful
    // flag and message.
    if (!response.isSuccessful) {
      throw IllegalStateException("Response is failed: ${response.message()}")
    }

    val body = response.body() ?: throw IllegalStateException("Response body is missing")

    if (!body.isSuccessful) {
      throw IllegalStateException(body.message)
    }

    val images = body.images ?: throw IllegalStateException("Images is missing")

    if (images.isEmpty()) {
      throw IllegalStateException("The response doesn't have any new images.")
    }

    _imageMaskUrls.postValue(images)
  }

  suspend fun drawNewImage(url: String, dto: PostInpaintingDto): String {
    val response = api.drawNewImage(url, dto).awaitResponse()

    if (!response.isSuccessful) {
      throw IllegalStateException("Response is failed: ${response.message()}")
    }

    val body = response.body() ?: throw IllegalStateException("Response body is missing")

    if (!body.isSuccessful) {
      throw IllegalStateException(body.message)
    }

    // A null URL and an empty string both count as failure, so callers only ever receive a
    // non-empty URL.
    val image = body.imageUrl ?: throw IllegalStateException("Image is missing")

    if (image.isEmpty()) {
      throw IllegalStateException("The response doesn't have any new image.")
    }

    return image
  }

  fun updateGeneralParams(params: GeneralParams) {
    // New general params invalidate any previously chosen style
    styleParams = null
    generalParams = params
  }

  fun updateImageSettings(settings: ImageSettings) {
    // Replaces the whole settings object rather than merging fields, so any null field in the new
    // settings overwrites an earlier value.
    imageSettings = settings
  }

  fun updateStyleParams(params: StyleParams) {
    styleParams = params
  }

}
