/*
 * Shares a referral link for the current user. invoke reads the stored user id, builds a long
 * dynamic link carrying that id after ref=, and shortens it through Firebase Dynamic Links. It
 * then raises the profile's sent-invite count and opens the system share chooser with the short
 * link as plain text. Any failure is printed and shown as a short toast.
 */
package com.valsavo.genzart.usecase.profile.referral

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.braralix.genzart.R
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.ResourceProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class InviteFriendsUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dataStore: AppPreferencesDatastoreService,
    private val dynamicLinks: FirebaseDynamicLinks,
    private val repository: ProfileFirebaseRepository,
) {
    companion object {
        private const val INTENT_TYPE = "text/plain"

        private const val LINK_DOMAIN_PREFIX = "https://links.example"
        private const val LINK_DATA = "https://referral.example/?ref="

        private const val IOS_BUNDLE = "YOUR_IOS_BUNDLE_ID"
        private const val APP_STORE_ID = "YOUR_APP_STORE_ID"
    }

    private suspend fun createLink(
        userId: String,
    ): String? {
        val dynamicLink = dynamicLinks.dynamicLink {
            // The user id is appended as it is, without encoding, so id "abc" gives the ref value
            // "abc".
            link = Uri.parse("$LINK_DATA$userId")
            domainUriPrefix = LINK_DOMAIN_PREFIX
            androidParameters { }
            iosParameters(IOS_BUNDLE) {
                appStoreId = APP_STORE_ID
            }
        }
        // Suspends until the shortening task ends; a failed task throws from await, and an absent
        // short link returns null, which invoke turns into an error.
        return dynamicLinks.shortLinkAsync {
            longLink = dynamicLink.uri
        }.await().shortLink?.toString()
    }

    private fun handleException(
        context: Context,
        ex: Exception,
    ) {
        // ActivityNotFoundException gets its own message; every other exception, including the
        // missing-id and missing-link errors, gets the generic one.
        Toast.makeText(
            context, when (ex) {
                is ActivityNotFoundException -> R.string.error_no_found_app_for_send
                else -> R.string.error_failed_send_data
            }, Toast.LENGTH_SHORT
        ).show()
    }

    private suspend fun updateCountInvites(userId: String) {
        // Errors are swallowed so a failed counter update never stops the share.
        try {
            val profile = repository.getById(userId)
            val newProfile = profile.copy(numInvitesSent = profile.numInvitesSent + 1)
            repository.save(newProfile)
        } catch (_: Exception) {}
    }

    suspend operator fun invoke(
        context: Context,
    ) {
        try {
            val userId = dataStore.getUserId() ?: error("User id is missing")
            val link = createLink(userId) ?: error("Link wasn't create")
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = INTENT_TYPE
                putExtra(Intent.EXTRA_TEXT, link)
            }
            // Runs before the chooser opens, so the count rises even if the user then cancels the
            // share.
            updateCountInvites(userId)
            context.startActivity(
                Intent.createChooser(shareIntent, resourceProvider.getString(R.string.share))
            )
        } catch (e: Exception) {
            e.printStackTrace()
            handleException(context, e)
        }
    }
}
