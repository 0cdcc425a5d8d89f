/*
 * Tracks one user's document in the users collection as a four-way state flow fed by a Firestore
 * snapshot listener. syncProfile resets the state to Loading, removes any earlier listener, then
 * maps each snapshot to Loaded, Missing or Error. collectState passes those states through, while
 * collect narrows them to the profile or null.
 */
package com.valsavo.genzart.service.profile

import com.valsavo.genzart.model.profile.Profile
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await

class OtherProfileSessionService @Inject constructor(
    private val firebaseFirestore: FirebaseFirestore
) {
    private var profileListener: ListenerRegistration? = null
    private val profile = MutableStateFlow<ProfileState>(ProfileState.Loading)

    private suspend fun getProfile(userId: String): Profile? {
        return try {
            firebaseFirestore
                .collection(USERS_COLLECTION)
                .document(userId)
                .get()
                .await()
                .toObject(Profile::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loading, Missing and Error all reach the block as null, so use collectState when the caller
     * must tell them apart.
     */
    suspend fun collect(block: (Profile?) -> Unit) {
        profile.onEach { state ->
            val data = if (state is ProfileState.Loaded) state.profile else null
            block(data)
        }.collect()
    }

    suspend fun collectState(block: (ProfileState) -> Unit) {
        profile.onEach { state -> block(state) }.collect()
    }

    fun syncProfile(userId: String) {
        // Reset before attaching the new listener so observers do not keep the previous user's
        // profile while the first snapshot loads.
        profile.value = ProfileState.Loading
        profileListener?.remove()
        profileListener = firebaseFirestore.collection(USERS_COLLECTION)
            .document(userId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // The Firestore error is dropped; observers only get this fixed exception.
                    profile.value = ProfileState.Error(IllegalStateException("Invalid Profile"))
                } else {
                    val value = snapshot?.toObject(Profile::class.java)
                    // A snapshot of a document that does not exist converts to null, which becomes
                    // Missing.
                    if (value != null) profile.value = ProfileState.Loaded(value)
                    else profile.value = ProfileState.Missing
                }
            }
    }

    sealed class ProfileState {
        object Loading : ProfileState()
        class Loaded(val profile: Profile) : ProfileState()
        object Missing : ProfileState()
        class Error(val error: Throwable) : ProfileState()
    }

    companion object {
        private const val USERS_COLLECTION = "users"
    }
}
