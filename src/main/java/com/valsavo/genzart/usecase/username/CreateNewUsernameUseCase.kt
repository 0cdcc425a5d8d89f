/*
 * Makes sure the signed-in user has a username record. If the user already has one, nothing
 * changes. Otherwise the profile's own username is kept when it passes validation and its
 * lowercase form is free. If not, a name is built from the email and given a rising numeric suffix
 * until a free one is found. The profile is then saved, and a record holding the uid is written
 * under the lowercase name; any exception is caught and printed.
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

class CreateNewUsernameUseCase @Inject constructor(

    private val profileFirebaseRepository: ProfileFirebaseRepository,
    private val usernameFirebaseRepository: UsernameFirebaseRepository,
    private val appPreferencesDatastoreService: AppPreferencesDatastoreService

) {

    /**
     * The user id comes from stored preferences, and everything after it depends on that id.
     */
    suspend fun create() {

        try {

            // With no stored id this throws, the catch below handles it, and nothing is written.
            val userId = appPreferencesDatastoreService.getUserId() ?: throw IllegalStateException("User is missing")
            val userExists: Boolean = usernameFirebaseRepository.checkIfExistsById(userId)
            // An existing record for this id means the work was done before, so the method exits
            // without touching the profile.
            if (userExists) return

            val userInformation: Profile = profileFirebaseRepository.getById(userId)
            val isUsernameValid = validationUsername(userInformation.username)
            // The lookup uses the lowercase form, the same form used for the record key, so names
            // differing only in case count as taken.
            val usernameAlreadyTaken = usernameFirebaseRepository.checkIfExistsByUsername(userInformation.username.toLowerCase(Locale.current))

            val username: String
            if (isUsernameValid && !usernameAlreadyTaken) {
                // Valid username block
                // Just save saved username
                profileFirebaseRepository.save(
                    userInformation.copy(
                        username = userInformation.username,
                        name = userInformation.username
                    )
                )
                // The profile keeps the user's casing, while the record key is lowercased.
                username = userInformation.username.toLowerCase(Locale.current)
            } else {
                // Invalid username block
                // Begin format username from the email, then keep incrementing
                // the trailing number until the username is free

                var validUsername = userInformation.email

                do {
                    validUsername = formatUsername(validUsername)
                    val isDuplicatedUsername = usernameFirebaseRepository.checkIfExistsByUsername(
                        username = validUsername.toLowerCase(Locale.current)
                    )
                } while (isDuplicatedUsername)

                // End format username
                // And save
                profileFirebaseRepository.save(
                    userInformation.copy(
                        username = validUsername,
                        name = validUsername
                    )
                )
                username = validUsername.toLowerCase(Locale.current)
            }


            // This is written only after the profile save returns.
            val usernameDocument = Username(
                uid = userId,
                lastUpdated = Timestamp.now()
            )
            usernameFirebaseRepository.addUsername(
                usernameEntity = usernameDocument,
                username = username
            )

        } catch (e: Exception) {
            // Errors are swallowed, so callers cannot tell whether a username was created.
            e.printStackTrace()
        }

    }

    /**
     * Format string of email to username
     * Case
     * - email: the part before "@" with "." replaced by "_"
     * - otherwise: the trailing number is incremented (a missing number counts as 0)
     */
    private fun formatUsername(username: String): String {

        if (username.contains("@")) {
            // Only the text before the first "@" is kept.
            val beforeAt: String = username.split("@")[0]
            return beforeAt.replace(".", "_")
        } else {
            val number = username.takeLastWhile { it.isDigit() }
            // "anna9" gives a counter of 10, producing "anna10". A digit run too long for an Int
            // parses to null, so it is replaced by 1.
            val counter = (number.toIntOrNull() ?: 0) + 1
            val currentUsername: String = username.dropLastWhile { it.isDigit() }
            val usernameBuilder = StringBuilder(currentUsername)
            usernameBuilder.append(counter)
            return usernameBuilder.toString()
        }

    }



}
