/*
 * Declares the generation and post calls. Each one is a POST whose target the caller passes in as
 * a URL, so this interface fixes no paths and the host can differ per call. Methods return
 * Retrofit Call objects instead of suspending, so nothing is sent until the caller executes or
 * enqueues each call. Most generation requests return Call<Unit>, which reports only success or
 * failure. Post lists, avatar links, masks, inpainting results and video links come back as parsed
 * bodies.
 */
package com.valsavo.genzart.network.api

import com.valsavo.genzart.network.dto.post.GetUserPostsDto
import com.valsavo.genzart.network.dto.post.PostDto
import com.valsavo.genzart.network.dto.post.UpscaleImageDto
import com.valsavo.genzart.network.dto.post.avatar.AvatarUrlResultDto
import com.valsavo.genzart.network.dto.post.avatar.DownloadAvatarDto
import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarDto
import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarStoryDto
import com.valsavo.genzart.network.dto.post.generation.GenerateAudioDto
import com.valsavo.genzart.network.dto.post.generation.GenerateImageDto
import com.valsavo.genzart.network.dto.post.generation.GenerateVoiceStoryDto
import com.valsavo.genzart.network.dto.post.generation.GenerationImageByImageDto
import com.valsavo.genzart.network.dto.post.generation.RealtimeImageGenerationDto
import com.valsavo.genzart.network.dto.post.modify.PostInpaintingDto
import com.valsavo.genzart.network.dto.post.modify.PostInpaintingResultDto
import com.valsavo.genzart.network.dto.post.modify.PostMasksDto
import com.valsavo.genzart.network.dto.post.modify.PostMasksResultDto
import com.valsavo.genzart.network.dto.post.story.RequestVideoUriDto
import com.valsavo.genzart.network.dto.post.story.VideoUriResultDto

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PostApi {
    @POST
    fun generate(
        @Url url: String,
        @Body data: GenerateImageDto
    ): Call<Unit>

    @POST
    fun getUserPosts(
        @Url url: String,
        @Body data: GetUserPostsDto
    ): Call<List<PostDto>>

    /**
     * Sends no body, unlike getUserPosts, which narrows the request with a GetUserPostsDto.
     */
    @POST
    fun getAll(
        @Url url: String
    ): Call<List<PostDto>>

    @POST
    fun generateAvatar(
        @Url url: String,
        @Body data: GenerateAvatarDto
    ): Call<Unit>

    /**
     * Returns AvatarUrlResultDto, not the avatar bytes, so fetching the file is a separate
     * request.
     */
    @POST
    fun getAvatarDownloadUrl(
        @Url url: String,
        @Body data: DownloadAvatarDto
    ): Call<AvatarUrlResultDto>

    @POST
    fun generateAvatarStory(
        @Url url: String,
        @Body data: GenerateAvatarStoryDto
    ): Call<Unit>

    @POST
    fun generateByImage(
        @Url url: String,
        @Body data: GenerationImageByImageDto,
    ): Call<Unit>

    @POST
    fun realtimeGeneration(
        @Url url: String,
        @Body data: RealtimeImageGenerationDto
    ): Call<Unit>

    @POST
    fun generateAudio(
        @Url url: String,
        @Body data: GenerateAudioDto
    ): Call<Unit>

    @POST
    fun generateVoiceStory(
        @Url url: String,
        @Body data: GenerateVoiceStoryDto
    ): Call<Unit>

    @POST
    fun getMasks(@Url url: String, @Body dto: PostMasksDto): Call<PostMasksResultDto>

    @POST
    fun upscaleImage(@Url url: String, @Body dto: UpscaleImageDto): Call<Unit>

    /**
     * Unlike the Unit-returning generation calls, this one gets its result back in the response
     * body.
     */
    @POST
    fun drawNewImage(@Url url: String, @Body dto: PostInpaintingDto): Call<PostInpaintingResultDto>

    /**
     * Like VideoRequestApi.downloadVideoFile, this takes its target as a raw URL, not a fixed
     * path.
     */
    @POST
    fun getVideoUrl(@Url url: String, @Body dto: RequestVideoUriDto): Call<VideoUriResultDto>
}
