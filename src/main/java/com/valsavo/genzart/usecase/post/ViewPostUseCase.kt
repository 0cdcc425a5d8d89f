/*
 * Records that the current user has viewed a post or story. It loads the local post and stops if
 * the user already viewed it; otherwise it fetches the remote copy, adds the user id to its views,
 * writes that copy back, saves its mapped form locally and refreshes home data. The isStory flag
 * chooses the story or post calls for both the fetch and the update.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService

import javax.inject.Inject

class ViewPostUseCase @Inject constructor(
    private val postDao: PostDao,
    private val dataStore: AppPreferencesDatastoreService,
    private val postRepository: PostFirebaseRepository,
    private val postMapper: PostMapper,
    private val postService: PostService
) {

    suspend fun check(postId: String, isStory: Boolean) {
        try {
            // A missing post or user id throws here, and the catch below only prints it.
            val currentPostDb = postDao.getPostById(postId) ?: error("Post not found")
            val currentUserId = dataStore.getUserId() ?: error("User id is missing")
            if (currentPostDb.isViewByUser(currentUserId)) {
                return
            }
            val postFingerprint = if (isStory) {
                postRepository.getStoryById(currentPostDb.postId)
            } else {
                postRepository.getPostById(currentPostDb.postId)
            }
            val postFingerprintUpdated =
                postFingerprint.copy(
                    views = postFingerprint.views?.toMutableSet()?.plus(currentUserId)?.toList()
                )
            if (isStory) {
                postRepository.updateStory(postFingerprintUpdated)
            } else {
                postRepository.updatePost(postFingerprintUpdated)
            }
            // The local row is built from the updated remote copy, so both hold the same views.
            val postDb = postMapper.mapToDb(postFingerprintUpdated)
            postDao.save(postDb)
            postService.updateHomeData(postDb)
        } catch (e: Exception) {
            // Any failure in any step ends here, and callers never see it.
            e.printStackTrace()
        }
    }
}
