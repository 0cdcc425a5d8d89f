/*
 * Resolves the filter code for a post: reference images always get code 0, and other posts take
 * the filterCode of the post fetched by id. Any exception from the fetch is printed and returned
 * as Failure, so callers branch on the Result rather than catching.
 */
package com.valsavo.genzart.usecase.filter

import androidx.compose.runtime.Stable
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import javax.inject.Inject

class FetchFilterCodeUseCase @Inject constructor(
    private val postRepository: PostFirebaseRepository,
) {

    sealed class Result {
        @Stable
        data class Success(
            val filterCode: Int
        ) : Result()

        @Stable
        object Failure : Result()
    }

    suspend fun invoke(postId: String, isReferenceImage: Boolean): Result {
        return try {
            // The reference-image branch never calls the repository, so postId is ignored in that
            // case.
            val filterCode: Int = if (isReferenceImage) {
                NO_FILTER_CODE
            } else {
                val original: Post = postRepository.getPostById(postId)
                original.filterCode
            }
            Result.Success(filterCode)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Failure
        }
    }

    companion object {
        private const val NO_FILTER_CODE = 0
    }
}
