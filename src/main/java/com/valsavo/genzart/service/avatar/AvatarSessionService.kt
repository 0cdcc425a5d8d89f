package com.valsavo.genzart.service.avatar

import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Singleton
class AvatarSessionService @Inject constructor(
    private val repository: AvatarFirebaseRepository,
    private val savePostUseCase: SaveGeneratedPostUseCase,
) {
    private val post = MutableStateFlow<Post?>(null)
    private var firebaseListener: ListenerRegistration? = null

    /**
     * Method to clear avatar state
     */
    fun clear() {
        post.value = null
    }

    /**
     * Method to collect avatar state
     */
    suspend fun collect(block: suspend (Post?) -> Unit) {
        // Suspends for as long as the caller's scope lives, since the state flow never completes.
        post.onEach { block(it) }.collect()
    }

    /**
     * Method to subscribe due to firebase changes about avatar state
     *
     * @param id Avatar id
     */
    fun syncAvatar(id: String) {
        // Only one snapshot listener is kept; the previous one is removed first so an old avatar
        // id can no longer overwrite the state.
        firebaseListener?.remove()
        firebaseListener = repository.getAvatarRef(id).addSnapshotListener { data, error ->
            if (error != null) {
                error.printStackTrace()
                // On a listener error the state is reset to null, so collectors see no avatar
                // rather than stale data.
                post.value = null
                return@addSnapshotListener
            } else {
                // A missing document or null snapshot also yields null.
                post.value = data?.toObject(Post::class.java)
            }
        }
    }

    /**
     * Method to update local db due to firebase changes about avatar
     *
     * @param item Avatar model which use to update local db
     */
    suspend fun updateLocalData(item: Post? = null) {
        // An explicit item wins over the current state; when both are null nothing is saved.
        val data = item ?: post.value
        data?.let { savePostUseCase.run(it) }
    }
}
