/*
 * Builds the paywall's testimonial comments by pairing each of five bundled profile icons with a
 * username and comment text read from the preferences datastore. The reads run one after another
 * inside a single try block, so a failure in any read affects the whole list.
 */
package com.valsavo.genzart.usecase.paywall

import com.braralix.genzart.R
import com.valsavo.genzart.model.paywall.PaywallComment
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class GetPaywallCommentsUseCase @Inject constructor(
    private val datastoreService: AppPreferencesDatastoreService,
) {
    suspend fun getComments(): List<PaywallComment> {
        try {
            // On success the list always holds exactly five entries, in first-to-fifth order, each
            // tied to its own icon resource.
            return listOf(
                PaywallComment(
                    profileIconId = R.drawable.ic_profile_green,
                    username = datastoreService.getPaywallCommentNameFirst(),
                    comment = datastoreService.getPaywallCommentTextFirst(),
                ),
                PaywallComment(
                    profileIconId = R.drawable.ic_profile_purple,
                    username = datastoreService.getPaywallCommentNameSecond(),
                    comment = datastoreService.getPaywallCommentTextSecond(),
                ),
                PaywallComment(
                    profileIconId = R.drawable.ic_profile_pink,
                    username = datastoreService.getPaywallCommentNameThird(),
                    comment = datastoreService.getPaywallCommentTextThird(),
                ),
                PaywallComment(
                    profileIconId = R.drawable.ic_profile_orange,
                    username = datastoreService.getPaywallCommentNameFourth(),
                    comment = datastoreService.getPaywallCommentTextFourth(),
                ),
                PaywallComment(
                    profileIconId = R.drawable.ic_profile_salad,
                    username = datastoreService.getPaywallCommentNameFifth(),
                    comment = datastoreService.getPaywallCommentTextFifth(),
                ),
            )
        } catch (e: Exception) {
            // Any exception from any of the ten datastore reads discards everything already read
            // and yields an empty list, so callers must handle having no comments to show.
            return emptyList()
        }
    }
}
