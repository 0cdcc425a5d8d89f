/*
 * Holds an image generation request sent as snake_case JSON; inference steps are 60 and guidance
 * scale is 8 when the caller omits them.
 */
package com.valsavo.genzart.network.dto.post.generation

import com.squareup.moshi.Json

data class GenerateImageDto(
    @Json(name = "image_uuid")
    val id: String,
    @Json(name = "user_uuid")
    val userId: String,
    val prompt: String,
    @Json(name = "num_inference_steps")
    val numInferenceSteps: Int = 60,
    @Json(name = "guidance_scale")
    val guidanceScale: Int = 8,
    val height: Int,
    val width: Int,
    @Json(name = "filter_code")
    val filterCode: Int
)
