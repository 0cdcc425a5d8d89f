/*
 * Mirrors one Firestore document from the "users" collection into a state flow of Loading, Error,
 * Loaded or Missing. Nothing changes until syncProfile attaches a snapshot listener, so collectors
 * see only Loading before that. Every listener event overwrites the state, and both collect
 * methods hand the current value and each later change to their callback.
 */
package com.valsavo.genzart.service

import com.valsavo.genzart.model.Profile
import com.valsavo.genzart.util.helpers.toLog
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ProfileSessionService @Inject constructor(
    private val firebaseFirestore: FirebaseFirestore
) {
    /**
     * Held so the next syncProfile call can detach it before attaching a new one, keeping one
     * document feeding the state.
     */
    private var profileListener: ListenerRegistration? = null
    private val profile = MutableStateFlow<ProfileState>(ProfileState.Loading)

    // Passes null for every state other than Loaded
    suspend fun collectProfile(
        block: (Profile?) -> Unit
    ) {
        profile.onEach {
            when(it) {
                is ProfileState.Loaded -> block(it.profile)
                else -> block(null)
            }
        }.collect()
    }

    suspend fun collectProfileState(
        block: (ProfileState) -> Unit
    ) {
        // A StateFlow never completes, so this suspends until the calling coroutine is cancelled.
        profile.onEach { block(it) }.collect()
    }

    fun syncProfile(userId: String) {
        profile.value = ProfileState.Loading

        profileListener?.remove()

        profileListener = firebaseFirestore.collection("users")
            .document(userId)
            .addSnapshotListener { value, error ->
                if (error != null) {
                    toLog("Profile [${error.localizedMessage}]")
                    // The Firestore error is only logged; collectors receive a generic exception
                    // instead.
                    profile.value = ProfileState.Error(IllegalStateException("Invalid Profile"))
                    return@addSnapshotListener
                }

                val data = value?.toObject(Profile::class.java)

                if (data != null) {
                    profile.value = ProfileState.Loaded(data)
                } else {
                    profile.value = ProfileState.Missing
                }
            }
    }

    sealed class ProfileState {
        object Loading : ProfileState()
        class Error(val error: Throwable) : ProfileState()
        class Loaded(val profile: Profile) : ProfileState()
        object Missing : ProfileState()
    }
}
