/*
 * Resolves a Firebase dynamic link from an incoming intent and stores the referring user id it
 * carries in preferences. The result tells the caller whether an id was found, none was present,
 * or resolution failed. Failures are logged through the profile log service with the stack trace.
 */
package com.valsavo.genzart.usecase.profile.referral

import android.content.Intent
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.util.helpers.toLog
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class FetchReferralUseCase @Inject constructor(
    private val dynamicLinks: FirebaseDynamicLinks,
    private val dataStore: AppPreferencesDatastoreService,
    private val profileLogService: ProfileLogService,
) {

    sealed class Result {
        data object Exist : Result()
        data object Empty : Result()
        data object Error : Result()

        fun isExist() = this is Exist
    }

    suspend operator fun invoke(intent: Intent): Result  {
        return try {
            val referralData = dynamicLinks.getDynamicLink(intent).await()
            // The referral user id is whatever follows the last '=' in the link
            val userId = referralData?.link?.toString()?.let {
                // For example, a link ending in ?ref=abc123 yields abc123. A link without '='
                // yields the whole link string, since lastIndexOf returns -1 and the substring
                // starts at 0.
                it.substring(it.lastIndexOf("=") + 1)
            }
            toLog("Referral from link [$userId]")
            // The id is passed to preferences even when it is null or empty.
            dataStore.setReferralUser(data = userId)
            return if (userId.isNullOrEmpty()) Result.Empty else Result.Exist
        } catch (ex: Exception) {
            profileLogService.addLog(
                action = ProfileLog.LogAction.FETCH_REFERRAL_ERROR,
                sourceClass = this::class.java.simpleName,
                message = "${ex.message}\n${ex.stackTraceToString()}",
            )
            ex.printStackTrace()
            Result.Error
        }
    }
}
