/*
 * Holds an inpainting request for Moshi that ties a new image id to its parent image and a
 * segmentation request, along with the mask number, action type, filter code, prompt and size;
 * every field is required.
 */
package com.valsavo.genzart.network.dto.post.modify

import com.squareup.moshi.Json

data class PostInpaintingDto(
    @Json(name = "new_image_uuid") val newImageId: String,
    @Json(name = "segmentation_request_id") val segmentationId: String,
    @Json(name = "parent_image_url") val parentImageUrl: String,
    @Json(name = "parent_image_uuid") val parentPostId: String,
    @Json(name = "user_uuid") val userId: String,
    @Json(name = "mask_number") val maskNumber: Int,
    @Json(name = "action_type") val actionType: Int,
    @Json(name = "filter_code") val filterCode: Int,
    @Json(name = "prompt") val prompt: String,
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int,
    @Json(name = "is_ref_image") val isReferenceImage: Boolean,
)
