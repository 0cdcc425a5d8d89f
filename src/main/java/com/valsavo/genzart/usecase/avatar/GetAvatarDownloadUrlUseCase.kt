/*
 * Asks the backend for one avatar's download URL. It reads the user id and endpoint URL from the
 * preferences store, posts them with the avatar id and index through PostApi, and wraps the
 * returned URL in a Result. Errors are caught and come back as Result.failure instead of being
 * thrown.
 */
package com.valsavo.genzart.usecase.avatar

import android.content.Context
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.avatar.AvatarUrlResultDto
import com.valsavo.genzart.network.dto.post.avatar.DownloadAvatarDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject
import retrofit2.awaitResponse

class GetAvatarDownloadUrlUseCase @Inject constructor(
    private val postApi: PostApi,
    private val datastoreService: AppPreferencesDatastoreService
) {

    companion object {
        private const val EXT_JPG = ".jpg"
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val PROVIDER_PATH = ".provider"
    }

    data class Params(
        val avatarId: String,
        val avatarIndex: Int,
        val context: Context
    )

    suspend fun download(params: Params): kotlin.Result<String> {
        return try {
            // A missing user id throws here, which the catch below turns into a failure before any
            // request is sent.
            val userId = datastoreService.getUserId() ?: error("User is missing")
            val downloadAvatarUrl = datastoreService.getDownloadAvatarUrl()

            val bodyDto = DownloadAvatarDto(
                avatarId = params.avatarId,
                userId = userId,
                avatarIndex = params.avatarIndex,
            )

            val request = postApi.getAvatarDownloadUrl(downloadAvatarUrl, bodyDto)
            // awaitResponse suspends until the call finishes and throws only on transport errors,
            // so HTTP error codes arrive as an unsuccessful response.
            val response = request.awaitResponse()

            if (response.isSuccessful) {
                val responseBody: AvatarUrlResultDto? = response.body()
                // A successful response with no body or no URL still ends as a failure through the
                // catch block.
                val avatarUrl = responseBody?.avatarUrl ?: error("Avatar url is missing")
                kotlin.Result.success(avatarUrl)
            } else {
                kotlin.Result.failure(Exception("Error downloading avatar"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            kotlin.Result.failure(e)
        }
    }
}
