/*
 * Holds one story post in a state flow that a Firestore snapshot listener keeps current. syncStory
 * removes any earlier listener, so only one story is watched at a time. collect passes each value
 * to the caller, including null after an error or clear. updateLocalData saves the given post, or
 * else the latest synced one, through the save use case.
 */
package com.valsavo.genzart.service.post

import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Singleton
class StorySessionService @Inject constructor(
    private val repository: PostFirebaseRepository,
    private val savePostUseCase: SaveGeneratedPostUseCase
) {
    private var firebaseListener: ListenerRegistration? = null
    private val post = MutableStateFlow<Post?>(null)

    fun clear() {
        post.value = null
    }

    /**
     * Does not return on its own, because a state flow never completes; cancel the calling
     * coroutine to stop collecting.
     */
    suspend fun collect(block: suspend (Post?) -> Unit) {
        post.onEach(block).collect()
    }

    fun syncStory(id: String) {
        firebaseListener?.remove()
        firebaseListener = repository
            .getStoryRef(id)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    e.printStackTrace()
                    post.value = null
                } else {
                    post.value = snapshot?.toObject(Post::class.java)
                }
            }
    }

    suspend fun updateLocalData(item: Post? = null) {
        (item ?: post.value)?.run {
            savePostUseCase.run(this)
        }
    }
}
