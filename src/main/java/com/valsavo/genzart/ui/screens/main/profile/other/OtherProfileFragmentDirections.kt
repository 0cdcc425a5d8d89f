/*
 * Builds the navigation actions that leave the other-profile screen. Each companion factory wraps
 * its arguments in a NavDirections value. Its action id selects the graph route, and its arguments
 * Bundle carries the values under fixed keys.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections
import com.braralix.genzart.R

/**
 * The private constructor means callers use only the companion factories.
 */
class OtherProfileFragmentDirections private constructor() {
    private data class ActionOtherProfileFragmentToFollowersFragment(
        val userId: String,
        val isFollowersInitial: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_otherProfileFragment_to_followersFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read. The key names must match the argument names
                // declared for the destination.
                val result = Bundle()
                result.putString("userId", this.userId)
                result.putBoolean("isFollowersInitial", this.isFollowersInitial)
                return result
            }
    }

    private data class ActionOtherProfileFragmentToPostDetailsFragment(
        val postId: String
    ) : NavDirections {
        override val actionId = R.id.action_otherProfileFragment_to_postDetailsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is snake_case, unlike the camelCase keys used by the followers action.
                result.putString("post_id", this.postId)
                return result
            }
    }

    companion object {
        fun actionOtherProfileFragmentToFollowersFragment(userId: String, isFollowersInitial: Boolean): NavDirections =
            ActionOtherProfileFragmentToFollowersFragment(userId, isFollowersInitial)

        fun actionOtherProfileFragmentToPostDetailsFragment(postId: String): NavDirections =
            ActionOtherProfileFragmentToPostDetailsFragment(postId)

        /**
         * Delegates to the shared profile graph's directions instead of a local action class.
         */
        fun actionToEditProfileFragment(): NavDirections = NavProfileDirections.actionToEditProfileFragment()
    }
}
