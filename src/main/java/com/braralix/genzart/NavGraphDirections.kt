/*
 * Builds the NavDirections for the global navigation actions. Each companion factory either wraps
 * a bare action id in ActionOnlyNavDirections or returns one of the private data classes, which
 * pairs an action id with a Bundle of named arguments. The Navigation library reads actionId and
 * arguments from whatever NavDirections it is given. The private classes can only be reached
 * through these factories, and every read of arguments builds a new Bundle. The key names written
 * here must match the ones read back by the argument classes, such as
 * NavImageResultArgs.fromBundle.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor allows no instances, so the class is used only through its companion
 * factories.
 */
class NavGraphDirections private constructor() {
    /**
     * Being a data class gives equals and hashCode over avatarId, width and height, so two
     * directions built from the same values compare equal.
     */
    private data class ActionGlobalNavAvatarPortraitResult(
        public val avatarId: String,
        public val width: Int,
        public val height: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_nav_avatar_portrait_result

        /**
         * The getter builds a new Bundle on every access, so changing a returned Bundle has no
         * effect on later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("avatarId", this.avatarId)
                result.putInt("width", this.width)
                result.putInt("height", this.height)
                return result
            }
    }

    private data class ActionGlobalNavAvatarStoryResult(
        public val avatarId: String,
        public val width: Int,
        public val height: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_nav_avatar_story_result

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("avatarId", this.avatarId)
                result.putInt("width", this.width)
                result.putInt("height", this.height)
                return result
            }
    }

    /**
     * The constructor takes height before width, which is the opposite of the other classes. Keys
     * are written by name, so the order only matters at call sites.
     */
    private data class ActionGlobalNavImageResult(
        public val imageUrl: String,
        public val prompt: String,
        public val height: Int,
        public val width: Int,
        public val filterId: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_nav_image_result

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // These five keys are the ones NavImageResultArgs.fromBundle requires, and it
                // throws if any of them is absent.
                result.putString("imageUrl", this.imageUrl)
                result.putString("prompt", this.prompt)
                result.putInt("height", this.height)
                result.putInt("width", this.width)
                result.putString("filterId", this.filterId)
                return result
            }
    }

    private data class ActionGlobalNavRealtimeImageResult(
        public val postId: String,
        public val width: Int,
        public val height: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_nav_realtime_image_result

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("postId", this.postId)
                result.putInt("width", this.width)
                result.putInt("height", this.height)
                return result
            }
    }

    public companion object {
        /**
         * Takes no arguments, so only the action id is carried.
         */
        public fun actionGlobalNavProfile(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_nav_profile)

        public fun actionGlobalNavAvatarCreation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_nav_avatar_creation)

        public fun actionGlobalNavAvatarStoryResult(
            avatarId: String,
            width: Int,
            height: Int
        ): NavDirections = ActionGlobalNavAvatarStoryResult(avatarId, width, height)

        public fun actionGlobalNavAvatarPortraitResult(
            avatarId: String,
            width: Int,
            height: Int
        ): NavDirections = ActionGlobalNavAvatarPortraitResult(avatarId, width, height)

        /**
         * Height comes before width here. For example, actionGlobalNavImageResult(url, prompt,
         * 512, 256, id) stores height=512 and width=256.
         */
        public fun actionGlobalNavImageResult(
            imageUrl: String,
            prompt: String,
            height: Int,
            width: Int,
            filterId: String
        ): NavDirections = ActionGlobalNavImageResult(imageUrl, prompt, height, width, filterId)

        public fun actionGlobalNavRealtimeImageResult(
            postId: String,
            width: Int,
            height: Int
        ): NavDirections = ActionGlobalNavRealtimeImageResult(postId, width, height)
    }
}
