/*
 * Mirrors a single Firestore post or story document into a state flow through a snapshot listener,
 * and lets callers observe it or persist it locally. Each sync call removes the previous
 * registration before adding a new one, so switching ids leaves only one listener writing into the
 * flow. Listener errors and missing documents both set the value to null.
 */
package com.valsavo.genzart.service.post

import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.toObject
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PostSessionService @Inject constructor(
    private val repository: PostFirebaseRepository,
    private val savePostUseCase: SaveGeneratedPostUseCase
) {

    /**
     * Holds the only active registration, and each syncPost or syncStory call replaces it.
     */
    private var firebaseListener: ListenerRegistration? = null

    private val post = MutableStateFlow<Post?>(null)

    /**
     * The listener stays registered, so the next snapshot event sets the value again.
     */
    fun clear() {
        post.value = null
    }

    /**
     * A StateFlow never completes, so this suspends until the caller's coroutine is cancelled;
     * block first gets the current value and then each distinct change.
     */
    suspend fun collect(block: suspend (Post?) -> Unit) = post.onEach(block).collect()

    fun syncPost(id: String) {
        firebaseListener?.remove()

        firebaseListener = repository.getPostRef(id).addSnapshotListener { snapshot, error ->
            if (error != null) {
                error.printStackTrace()

                post.value = null
            } else {
                // A null snapshot or a document that does not exist both produce null here.
                post.value = snapshot?.toObject<Post>()
            }
        }
    }

    fun syncStory(id: String) {
        firebaseListener?.remove()

        firebaseListener = repository.getStoryRef(id).addSnapshotListener { snapshot, error ->
            if (error != null) {
                error.printStackTrace()

                post.value = null
            } else {
                post.value = snapshot?.toObject<Post>()
            }
        }
    }

    /**
     * An explicit item takes precedence over the synced post, and if both are null nothing is
     * saved.
     */
    suspend fun updateLocalData(item: Post? = null) {
        (item ?: post.value)?.let { savePostUseCase.run(it) }
    }

}
