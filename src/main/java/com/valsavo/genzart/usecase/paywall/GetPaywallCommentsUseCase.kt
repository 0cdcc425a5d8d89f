package com.valsavo.genzart.usecase.paywall

import com.braralix.genzart.R
import com.valsavo.genzart.model.paywall.PaywallComment
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

/**
 * Builds the five fixed paywall comments, each pairing a hard-coded profile icon with a name and
 * text read from AppPreferencesDatastoreService.
 */
class GetPaywallCommentsUseCase @Inject constructor(
    private val datastoreService: AppPreferencesDatastoreService,
) {
    suspend fun getComments(): List<PaywallComment> {
        try {
            // Order is fixed: first through fifth datastore entries map to green, purple, pink,
            // orange and salad icons respectively.
            return listOf(
                PaywallComment(
                    icon = R.drawable.ic_profile_green,
                    userName = datastoreService.getPaywallCommentNameFirst(),
                    text = datastoreService.getPaywallCommentTextFirst(),
                ),
                PaywallComment(
                    icon = R.drawable.ic_profile_purple,
                    userName = datastoreService.getPaywallCommentNameSecond(),
                    text = datastoreService.getPaywallCommentTextSecond(),
                ),
                PaywallComment(
                    icon = R.drawable.ic_profile_pink,
                    userName = datastoreService.getPaywallCommentNameThird(),
                    text = datastoreService.getPaywallCommentTextThird(),
                ),
                PaywallComment(
                    icon = R.drawable.ic_profile_orange,
                    userName = datastoreService.getPaywallCommentNameFourth(),
                    text = datastoreService.getPaywallCommentTextFourth(),
                ),
                PaywallComment(
                    icon = R.drawable.ic_profile_salad,
                    userName = datastoreService.getPaywallCommentNameFifth(),
                    text = datastoreService.getPaywallCommentTextFifth(),
                ),
            )
        } catch (e: Exception) {
            // Any failure reading any of the ten values drops the whole list, so callers get
            // either all five comments or none, never a partial list.
            return emptyList()
        }
    }
}
