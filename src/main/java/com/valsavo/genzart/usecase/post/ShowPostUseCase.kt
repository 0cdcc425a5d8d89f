/*
 * Shows or hides a post or story by setting or clearing its publication date. switch picks the
 * remote source from isStory, writes the changed copy back to that source, updates the local row,
 * refreshes home data through PostService and shows a toast.
 */
package com.valsavo.genzart.usecase.post

import android.content.Context
import android.widget.Toast
import com.braralix.genzart.R
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.post.PostService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

class ShowPostUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: PostFirebaseRepository,
    private val dao: PostDao,
    private val mapper: PostMapper,
    private val postService: PostService,
) {
    private fun showMessage(isHide: Boolean) {
        val resId = if (isHide) R.string.message_post_hidden else R.string.message_post_displayed
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    suspend fun switch(postId: String, isShow: Boolean, isStory: Boolean): Result<Unit> {
        return try {
            // Showing clears the publication date to null; hiding sets it to the current time.
            val hiddenAt = if (isShow) null else Date()
            // isStory is checked again at the write, so a story fetched with getStoryById is saved
            // through updateStory and a post through updatePost.
            if (isStory) {
                repository.getStoryById(postId)
            } else {
                repository.getPostById(postId)
            }.let { it.copy(publicationDate = hiddenAt) }.also {
                if (isStory) {
                    repository.updateStory(it)
                } else {
                    repository.updatePost(it)
                }
            }.let(mapper::mapToDb).also { dao.update(it) }.also { postService.updateHomeData(it) }
                .also { showMessage(hiddenAt == null) }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failed step, remote or local, stops the remaining steps, keeps earlier writes,
            // and comes back to the caller as Result.failure.
            Result.failure(e)
        }
    }
}
