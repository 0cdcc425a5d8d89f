/*
 * Builds the NavDirections for leaving the followers screen. The three destinations are the
 * profile fragment, another user's profile for a given user id, and profile editing. The editing
 * action is reused from the profile graph.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections
import com.braralix.genzart.R

/**
 * Holds the navigation actions leaving the followers screen; the private constructor leaves the
 * companion functions as the only entry points.
 */
class FollowersFragmentDirections private constructor() {
    /**
     * A data class, so two instances with the same userId compare equal. The id travels in the
     * Bundle under the key "userId", which must match the name the destination reads.
     */
    private data class ActionFollowersFragmentToOtherProfileFragment(
        val userId: String
    ) : NavDirections {
        override val actionId = R.id.action_followersFragment_to_otherProfileFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userId", this.userId)
                return result
            }
    }

    companion object {
        fun actionFollowersFragmentToFragmentProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_followersFragment_to_fragment_profile)

        fun actionFollowersFragmentToOtherProfileFragment(userId: String): NavDirections =
            ActionFollowersFragmentToOtherProfileFragment(userId)

        /**
         * Delegates to NavProfileDirections, so the action id belongs to the profile graph rather
         * than this screen.
         */
        fun actionToEditProfileFragment(): NavDirections = NavProfileDirections.actionToEditProfileFragment()
    }
}
