/*
 * Writes diagnostic log entries for the stored user and checks whether a matching entry exists.
 * addLog runs in the background: it reads the user id, fetches the profile, combines profile,
 * device and application info into one ProfileLog, and saves it under that user id. Any failure is
 * only printed. checkForLog runs in the caller's coroutine and lets its errors propagate.
 */
package com.valsavo.genzart.service.profile

import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileLogService @Inject constructor(
    private val repository: ProfileLogFirebaseRepository,
    private val profileRepository: ProfileFirebaseRepository,
    private val datastore: AppPreferencesDatastoreService,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        private const val EMPTY_MESSAGE = "(nothing)"
    }

    fun addLog(
        action: ProfileLog.LogAction,
        sourceClass: String,
        message: String = EMPTY_MESSAGE,
    ) {
        scope.launch {
            try {
                val logId = UUID.randomUUID().toString()
                // Unlike coin history, no user id can be passed in; without a stored one, the log
                // is silently dropped.
                val userId = datastore.getUserId() ?: error("User id is missing")
                // Each log first reads the profile, so a failed profile read also drops the log.
                val profile = profileRepository.getById(userId)
                val profileInfo = ProfileLog.ProfileInfo(
                    auth = profile.isAuth(),
                    subscription = profile.userState ?: "null",
                    email = profile.email,
                )
                val device = ProfileLog.Device()
                val applicationInfo = ProfileLog.ApplicationInfo()
                val log = ProfileLog(
                    id = logId,
                    action = action,
                    message = message,
                    sourceClass = sourceClass,
                    deviceInfo = device,
                    profileInfo = profileInfo,
                    applicationInfo = applicationInfo
                )
                repository.save(userId, log)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A missing user id throws here instead of returning false, so callers must handle the
     * exception.
     */
    suspend fun checkForLog(logName: String, messagePart: String): Boolean {
        val userId = datastore.getUserId() ?: error("User id is missing")
        val log = repository.getLogByActionAndMessagePart(userId, logName, messagePart)
        // Any matching log, regardless of how many exist, yields true.
        return (log != null)
    }
}
