package com.valsavo.genzart.model.profile

import java.util.Date

/**
 * A user as stored in the `users` collection. Every property has a default, so Firestore's
 * toObject can build it with the no-argument constructor and any missing field keeps its default.
 *
 * @property id user id (the Firebase Auth uid and the document id)
 * @property email e-mail of the linked Google account; empty while the user is anonymous
 * @property username unique name chosen by the user
 * @property name name shown for the user
 * @property photoUrl profile picture URL
 * @property deviceOs platform the user signed in from
 * @property pushToken messaging token of the user's device
 * @property coins coins the user can spend on premium actions
 * @property newCoins coins received since the user was last told about them
 * @property numInvitesSent invites the user has shared
 * @property numInvitesJoined invited users who joined with the user's referral link
 * @property referral id of the user whose referral link this user joined with
 * @property userState subscription state, one of the [UserState] values
 * @property freeSubscription whether this user has premium without paying
 * @property trialAvailable whether the subscription trial may still be offered
 * @property stripeSubscriptionSelected per-user choice of the Stripe subscription over Play Billing
 * @property usernameChangeSuggested whether the change-username dialog was already shown
 *
 * The fields from firstName to isPremium are only cleared when the account is deleted; nothing
 * reads them (premium access comes from userState, freeSubscription and coins).
 */
data class Profile(
    val id: String = "",
    val email: String = "",
    val username: String = "",
    val name: String = "",
    val photoUrl: String = "",
    val deviceOs: String = "",
    val pushToken: String? = null,
    val coins: Int = 0,
    val newCoins: Int = 0,
    val numInvitesSent: Int = 0,
    val numInvitesJoined: Int = 0,
    val referral: String? = null,
    val userState: String? = null,
    val freeSubscription: Boolean = false,
    val trialAvailable: Boolean = true,
    val stripeSubscriptionSelected: Boolean? = null,
    val usernameChangeSuggested: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val gender: String = "",
    val description: String = "",
    val birthday: Date? = null,
    val followersCount: Int = 0,
    val followingsCount: Int = 0,
    val postsCount: Int = 0,
    val likesCount: Int = 0,
    val isPremium: Boolean = false,
) {
    /**
     * value is the string stored in userState. Only SUBSCRIBED is compared in this class.
     */
    enum class UserState(val value: String) {
        NONE("none"),
        SUBSCRIBED("subscribed"),
        UNSUBSCRIBED("unsubscribed"),
        CANCELED("canceled"),
    }

    /** Anonymous users have no linked account, so no e-mail. */
    val isAnonymous: Boolean get() = !isAuth()

    /**
     * A blank e-mail, including one of only spaces, counts as not signed in.
     */
    fun isAuth(): Boolean = email.isNotBlank()

    /**
     * A null userState, or any other value such as "canceled", means no subscription.
     */
    fun hasSubscription(): Boolean = userState == UserState.SUBSCRIBED.value

    fun hasFreeSubscription(): Boolean = freeSubscription

    fun hasNewCoins(): Boolean = newCoins > 0

    /**
     * Null and empty both mean no referral. A blank id still counts as one.
     */
    fun hasReferral(): Boolean = !referral.isNullOrEmpty()

    /**
     * Premium comes with a subscription, or while the user still has a coin to pay for the action
     * once [authCurrentImages] actions already under way have taken theirs.
     */
    fun hasAccessToPremium(authCurrentImages: Int = 0): Boolean =
        hasSubscription() || hasFreeSubscription() || coins > authCurrentImages
}
