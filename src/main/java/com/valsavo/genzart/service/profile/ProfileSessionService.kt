/*
 * Holds the signed-in user's Firestore profile document as a state flow and exposes it to callers.
 * syncProfile must run first: it attaches a snapshot listener that turns each snapshot into a
 * Loaded, Missing or Error state, logs it, and may write a derived trial flag back to the same
 * document. The collect methods suspend while observing that flow. The subscription lookup uses
 * the cached Loaded profile and falls back to a one-off document read otherwise.
 */
package com.valsavo.genzart.service.profile

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileLog
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await

class ProfileSessionService @Inject constructor(
    private val firebaseFirestore: FirebaseFirestore,
    private val profileLogService: ProfileLogService,
) {

    companion object {
        private const val USERS_COLLECTION = "users"
        private const val PROPERTY_TRIAL_AVAILABLE = "trialAvailable"
    }

    private val profile = MutableStateFlow<ProfileState>(ProfileState.Loading)
    /**
     * At most one registration is kept, and syncProfile replaces it.
     */
    private var profileListener: ListenerRegistration? = null
    /**
     * This is the last trial value written back. It is null until the first write, so the first
     * snapshot is compared against null.
     */
    var isTrialAvailable: Boolean? = null

    /**
     * Any failure, such as a network or mapping error, yields null, the same result as a missing
     * document.
     */
    private suspend fun getProfile(userId: String): Profile? = try {
        firebaseFirestore.collection(USERS_COLLECTION).document(userId).get().await()
            .toObject(Profile::class.java)
    } catch (e: Exception) {
        null
    }

    /**
     * Collecting a StateFlow never completes, so this suspends until the caller's coroutine is
     * cancelled; Loading, Missing and Error all reach block as null.
     */
    suspend fun collect(block: (profile: Profile?) -> Unit) {
        profile.onEach {
            block(if (it is ProfileState.Loaded) it.profile else null)
        }.collect()
    }

    suspend fun collectState(block: (state: ProfileState) -> Unit) {
        profile.onEach {
            block(it)
        }.collect()
    }

    /**
     * In Loading, Missing or Error state this reads the document once. It returns null if that
     * read fails or the document is absent.
     */
    suspend fun getStripeSubscriptionSelectedForProfile(userId: String): Boolean? {
        val currentState = profile.value
        return if (currentState is ProfileState.Loaded) {
            currentState.profile.stripeSubscriptionSelected
        } else {
            getProfile(userId)?.stripeSubscriptionSelected
        }
    }

    fun syncProfile(userId: String) {
        // Resetting to Loading keeps observers from seeing the previous user's profile while the
        // first snapshot is pending.
        profile.value = ProfileState.Loading
        // Removing the old registration stops snapshots for an earlier userId from overwriting the
        // state.
        profileListener?.remove()
        profileListener = firebaseFirestore.collection(USERS_COLLECTION).document(userId)
            .addSnapshotListener { value, error ->
                if (error != null) {
                    profile.value = ProfileState.Error(IllegalStateException("Invalid Profile"))
                } else {
                    val newProfile = value?.toObject(Profile::class.java)
                    profileLogService.addLog(
                        ProfileLog.LogAction.SYNC_PROFILE, this::class.java.simpleName, "Local profile [$newProfile]"
                    )
                    if (newProfile != null) {
                        profile.value = ProfileState.Loaded(newProfile)
                        // The trial counts as available for any userState other than the CANCELED
                        // value.
                        val newTrialAvailable = newProfile.userState != Profile.UserState.CANCELED.value
                        // The write happens when the cached flag differs from the document's
                        // stored trialAvailable; afterwards the cache holds the derived value.
                        if (isTrialAvailable != newProfile.trialAvailable) {
                            updateTrialAvailable(newTrialAvailable, userId)
                            isTrialAvailable = newTrialAvailable
                        }
                    } else {
                        profile.value = ProfileState.Missing
                    }
                }
            }
    }

    /**
     * The update is not awaited, so its result goes unobserved; a changed value comes back through
     * the snapshot listener.
     */
    fun updateTrialAvailable(isAvailable: Boolean, userId: String) {
        firebaseFirestore.collection(USERS_COLLECTION).document(userId)
            .update(PROPERTY_TRIAL_AVAILABLE, isAvailable)
    }

    /**
     * Error and Loaded are plain classes compared by identity, so every snapshot produces a new
     * value that the StateFlow emits, even with equal content.
     */
    sealed class ProfileState {
        object Missing : ProfileState()
        object Loading : ProfileState()
        class Error(val error: Throwable) : ProfileState()
        class Loaded(val profile: Profile) : ProfileState()
    }
}
