/*
 * Holds an image-generation request for Moshi, which writes the annotated fields under their
 * snake_case JSON keys.
 */
package com.valsavo.genzart.network.dto

import com.squareup.moshi.Json

/**
 * Callers that leave them out get 60 inference steps and a guidance scale of 8.
 */
data class GenerateImageDto(
    @Json(name = "image_uuid") val id: String,
    @Json(name = "user_uuid") val userId: String,
    val prompt: String,
    @Json(name = "num_inference_steps") val numInferenceSteps: Int = 60,
    @Json(name = "guidance_scale") val guidanceScale: Int = 8,
    val height: Int,
    val width: Int,
    @Json(name = "filter_code") val filterCode: Int,
)
