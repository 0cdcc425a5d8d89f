/*
 * Builds NavDirections for navigation actions leaving the profile screen, pairing an R.id action
 * id with a Bundle of arguments. The constructor is private, so callers go through the companion
 * object's factory functions. Actions that carry arguments use private data classes. Actions
 * without arguments use ActionOnlyNavDirections or delegate to NavProfileDirections.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.braralix.genzart.NavProfileDirections
import com.braralix.genzart.R

@SuppressLint("RestrictedApi")
public class ProfileFragmentDirections private constructor() {
    /**
     * Carries the user id and a flag choosing which list shows first; as a data class, two
     * instances with equal fields compare equal.
     */
    private data class ActionFragmentProfileToFollowersFragment(
        public val userId: String,
        public val isFollowersInitial: Boolean,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_fragment_profile_to_followersFragment

        /**
         * A new Bundle is built from the current fields on every read, so each caller gets its own
         * copy; the destination reads its arguments by these keys.
         */
        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("userId", this.userId)
                result.putBoolean("isFollowersInitial", this.isFollowersInitial)
                return result
            }
    }

    private data class ActionFragmentProfileToAvatarDetailsFragment(
        public val avatarId: String,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_fragment_profile_to_avatarDetailsFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("avatarId", this.avatarId)
                return result
            }
    }

    private data class ActionToDetailsFromProfile(
        public val postId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_to_details_from_profile

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // This key is post_id, unlike the camelCase keys above, so a lookup by postId on
                // the receiving side would find nothing.
                result.putString("post_id", this.postId)
                return result
            }
    }

    public companion object {
        /**
         * Action-only directions carry no arguments, so navigating with them passes an empty
         * Bundle.
         */
        public fun toPaywallFromProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.to_paywall_from_profile)

        /**
         * Delegates to NavProfileDirections instead of building the action here, so its id and
         * arguments are defined there.
         */
        public fun actionToEditProfileFragment(): NavDirections =
            NavProfileDirections.actionToEditProfileFragment()

        public fun actionFragmentProfileToFollowersFragment(
            userId: String,
            isFollowersInitial: Boolean,
        ): NavDirections =
            ActionFragmentProfileToFollowersFragment(userId, isFollowersInitial)

        public fun actionFragmentProfileToAvatarDetailsFragment(avatarId: String): NavDirections =
            ActionFragmentProfileToAvatarDetailsFragment(avatarId)

        public fun actionFragmentProfileToNavPaywallSubscriptions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_profile_to_nav_paywall_subscriptions)

        public fun actionToDetailsFromProfile(postId: String): NavDirections =
            ActionToDetailsFromProfile(postId)

        public fun actionToSettingsBottomSheetFromProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_settingsBottomSheet_from_profile)

        public fun actionToLoginTypeBottomSheetFromProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_loginTypeBottomSheet_from_profile)
    }
}
