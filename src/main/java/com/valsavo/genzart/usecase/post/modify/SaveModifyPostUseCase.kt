/*
 * Refreshes session state after a post was modified. It loads the post, syncs the session for that
 * id, stores the loaded post locally and sets the generated-image flag, in that order.
 */
package com.valsavo.genzart.usecase.post.modify

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostSessionService
import javax.inject.Inject

class SaveModifyPostUseCase @Inject constructor(
    private val postSessionService: PostSessionService,
    private val dataStore: AppPreferencesDatastoreService,
    private val repository: PostFirebaseRepository
) {

    suspend operator fun invoke(postId: String): Result {
        return try {
            // The post is read before syncPost, so updateLocalData receives the state as fetched
            // here.
            val post = repository.getPostById(postId)

            postSessionService.syncPost(postId)

            postSessionService.updateLocalData(post)

            dataStore.setGeneratedImage(true)

            Result.Success
        } catch (e: Exception) {
            e.printStackTrace()
            // Steps that already ran are not undone; a null message becomes empty.
            Result.Failure(e.message.orEmpty())
        }
    }

    sealed class Result {
        object Success : Result()
        data class Failure(val message: String) : Result()
    }

}
