/*
 * Reads generation parameters from an Intent's extras and returns a typed GenerationData chosen by
 * the generation type extra. A missing or unknown type, or any exception, gives NoData. Missing
 * string extras become empty strings and missing numbers become zero, so results can carry empty
 * prompts or zero sizes. Only the image type has a side effect: when a reference image id is
 * present, the image is fetched through PostReferenceImageService, mapped to a UI model with the
 * sent strength, and selected. The companion constants are the extra keys and type values a sender
 * has to use.
 */
package com.valsavo.genzart.usecase.notification

import android.content.Intent
import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.service.post.PostReferenceImageService
import javax.inject.Inject

class GetGenerationDataUseCase @Inject constructor(
    private val postReferenceImageService: PostReferenceImageService,
    private val referenceImageMapper: ReferenceImageMapper,
) {
    sealed class Result {
        object NoData : Result()
        /**
         * The two Avatar variants keep referenceImageId for later use, while Image and Realtime
         * drop it. Image's reference is handled only through the selection made in get.
         */
        sealed class GenerationData : Result() {
            sealed class Avatar(
                val prompt: String,
                val filterCode: Int,
                val width: Int,
                val height: Int,
                val referenceImageId: String,
            ) : GenerationData() {
                class Portrait(
                    prompt: String,
                    filterCode: Int,
                    width: Int,
                    height: Int,
                    referenceImageId: String,
                ) : Avatar(prompt, filterCode, width, height, referenceImageId)

                class Story(
                    prompt: String,
                    filterCode: Int,
                    width: Int,
                    height: Int,
                    referenceImageId: String,
                ) : Avatar(prompt, filterCode, width, height, referenceImageId)
            }

            class Image(
                val prompt: String,
                val filterCode: Int,
                val width: Int,
                val height: Int,
            ) : GenerationData()

            class Realtime(
                val prompt: String,
                val filterCode: Int,
                val width: Int,
                val height: Int,
            ) : GenerationData()
        }
    }

    suspend fun get(intent: Intent): Result {
        try {
            // Each read falls back to a default, so a partly filled Intent still yields a result;
            // only the type decides between data and NoData.
            val prompt = intent.getStringExtra(EXTRA_FIELD_PROMPT).orEmpty()
            val filterCode = intent.getIntExtra(EXTRA_FIELD_FILTER_CODE, 0)
            val width = intent.getIntExtra(EXTRA_FIELD_WIDTH, 0)
            val height = intent.getIntExtra(EXTRA_FIELD_HEIGHT, 0)
            val referenceImageId = intent.getStringExtra(EXTRA_FIELD_REFERENCE_IMAGE_ID).orEmpty()
            val referenceStrength = intent.getFloatExtra(EXTRA_FIELD_REFERENCE_STRENGTH, 0F)

            // For example, type "avatar_story" with width 512 and no height extra gives a Story
            // with width 512 and height 0. A missing type reads as an empty string and falls
            // through to NoData.
            return when (intent.getStringExtra(EXTRA_FIELD_GENERATION_TYPE).orEmpty()) {
                GENERATION_TYPE_IMAGE -> {
                    // An empty id skips the lookup, so no reference image is selected and nothing
                    // that was selected before is cleared here.
                    if (referenceImageId.isNotEmpty()) {
                        val referenceImage = postReferenceImageService.getById(referenceImageId)
                        val referenceImageUi = referenceImageMapper.mapToUi(
                            input = referenceImage,
                            strength = referenceStrength,
                        )
                        // Selection happens before the Image result is returned, so the caller
                        // sees the reference already chosen when it starts the image generation.
                        postReferenceImageService.select(referenceImageUi)
                    }
                    Result.GenerationData.Image(prompt, filterCode, width, height)
                }
                GENERATION_TYPE_AVATAR_STORY -> Result.GenerationData.Avatar.Story(
                    prompt = prompt,
                    filterCode = filterCode,
                    width = width,
                    height = height,
                    referenceImageId = referenceImageId,
                )
                GENERATION_TYPE_AVATAR -> Result.GenerationData.Avatar.Portrait(
                    prompt = prompt,
                    filterCode = filterCode,
                    width = width,
                    height = height,
                    referenceImageId = referenceImageId,
                )
                GENERATION_TYPE_REALTIME -> Result.GenerationData.Realtime(
                    prompt = prompt,
                    filterCode = filterCode,
                    width = width,
                    height = height,
                )
                else -> Result.NoData
            }
        } catch (error: Exception) {
            return Result.NoData
        }
    }

    companion object {
        const val EXTRA_FIELD_PROMPT = "prompt"
        const val EXTRA_FIELD_FILTER_CODE = "filterCode"
        const val EXTRA_FIELD_WIDTH = "width"
        const val EXTRA_FIELD_HEIGHT = "height"
        /**
         * The reference id and strength keys matter only for the image and avatar types; the
         * realtime type ignores them.
         */
        const val EXTRA_FIELD_REFERENCE_IMAGE_ID = "referenceId"
        const val EXTRA_FIELD_REFERENCE_IMAGE_URL = "referenceUrl"
        const val EXTRA_FIELD_REFERENCE_STRENGTH = "referenceStrength"
        const val EXTRA_FIELD_GENERATION_TYPE = "generationType"
        const val GENERATION_TYPE_IMAGE = "image"
        const val GENERATION_TYPE_AVATAR = "avatar"
        const val GENERATION_TYPE_AVATAR_STORY = "avatar_story"
        const val GENERATION_TYPE_REALTIME = "realtime"
    }
}
