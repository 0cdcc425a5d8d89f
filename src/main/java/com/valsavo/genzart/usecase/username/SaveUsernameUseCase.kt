/*
 * Checks a requested username and, if it passes, writes it into the signed-in user's profile and
 * registers it in the username collection. save reads the user id from the preferences datastore.
 * It then checks the length, the format through validationUsername and whether the lowercased name
 * is already taken, returning a separate Failure for each. On success the profile is saved first,
 * then the user's previous username entry is deleted and the new lowercased one is added. Any
 * exception thrown inside save, including a missing user id, is returned as Failure.Error.
 */
package com.valsavo.genzart.usecase.username

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.Username
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.UsernameFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.util.validationUsername
import com.google.firebase.Timestamp
import javax.inject.Inject

class SaveUsernameUseCase @Inject constructor(
    private val usernameRepository: UsernameFirebaseRepository,
    private val profileRepository: ProfileFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService
) {

    suspend fun save(params: Params): Result {
        return try {
            val userId = datastoreService.getUserId() ?: throw IllegalStateException("User is missing")
            val username = params.username

            when {
                // Both bounds are inclusive, so 3 and 16 characters pass and "ab" fails. This
                // check runs before the repository lookup, so a name of the wrong length never
                // reaches it.
                username.length < 3 || username.length > 16 -> {
                    return Result.Failure.UsernameLength
                }
                !validationUsername(username) -> {
                    return Result.Failure.UsernameInvalid
                }
                // The lookup uses the lowercased form, so "Alice" counts as taken when "alice" is
                // stored. The original casing is still what goes into the profile.
                usernameRepository.checkIfExistsByUsername(username.toLowerCase(Locale.current)) -> {
                    return Result.Failure.UsernameExists
                }
                else -> {
                    val usernameModel = Username(
                        uid = userId,
                        lastUpdated = Timestamp.now()
                    )
                    
                    // Update both the username collection and the profile
                    val existingProfile: Profile = profileRepository.getById(userId)
                    // The same value overwrites both the username and name fields of the fetched
                    // profile.
                    val updatedProfile = existingProfile.copy(
                        username = username,
                        name = username
                    )
                    
                    // Save profile first
                    profileRepository.save(updatedProfile)
                    
                    // Then handle username collection
                    usernameRepository.deletePreviousUsername(userId)
                    // The old entry is deleted before this call, so the user's previous name stops
                    // being held before the new lowercased key is written.
                    usernameRepository.addUsername(usernameModel, username.toLowerCase(Locale.current))

                    Result.Success
                }
            }
        } catch (e: Exception) {
            // A fixed text is used when the exception carries no message.
            Result.Failure.Error(e.message ?: "An error occurred")
        }
    }

    data class Params(
        val username: String
    )

    /**
     * Callers can tell each rejected check apart from an unexpected Error by its Failure subtype.
     */
    sealed class Result {
        sealed class Failure : Result() {
            object UsernameLength : Failure()
            object UsernameInvalid : Failure()
            object UsernameExists : Failure()
            class Error(val message: String) : Failure()
        }

        object Success : Result()
    }
}
