package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.post.PostService
import javax.inject.Inject

/**
 * UseCase responsible for retrieving the high-resolution version of a post's image.
 *
 * It first checks if the high-res URL is already stored locally.
 * If not, it:
 * 1. Requests the upscaling via [PostService].
 * 2. Fetches the updated post data from [PostFirebaseRepository].
 * 3. Saves the new data locally to [PostDao].
 * 4. Updates the home data via [PostService].
 */
class UpscalePostImageUseCase @Inject constructor(
    private val postDao: PostDao,
    private val postService: PostService,
    private val postMapper: PostMapper,
    private val postFirebaseRepository: PostFirebaseRepository
) {
    /**
     * Executes the logic to fetch the high-res image.
     *
     * @param postId The unique ID of the post.
     * @return The high-resolution URL if successful, or null if any step fails.
     */
    suspend fun fetch(postId: String): String? {
        return try {
            // A missing row and an empty highResImageUrl both fall through to requesting an
            // upscale.
            val postDb = postDao.getPostById(postId)

            // 1. Check local data first
            if (postDb != null && postDb.highResImageUrl.isNotEmpty()) {
                return postDb.highResImageUrl
            }

            // 2. Request upscaling
            postService.upscaleImage(postId)

            // 3. Fetch updated post data from Remote
            val updatedPost = postFirebaseRepository.getPostById(postId)
            // The post is read back from remote only after upscaleImage returns, and that copy
            // replaces the local row.
            val updatedPostDb = postMapper.mapToDb(updatedPost)

            // 4. Update local database
            postDao.save(updatedPostDb)

            // 5. Update home data via service
            postService.updateHomeData(updatedPostDb)

            // Can be an empty string, not null, if the remote copy has no high-res URL.
            updatedPostDb.highResImageUrl
        } catch (e: Exception) {
            // Any failure, including in upscaleImage, yields null; writes done before it are kept.
            e.printStackTrace()
            null
        }
    }
}
