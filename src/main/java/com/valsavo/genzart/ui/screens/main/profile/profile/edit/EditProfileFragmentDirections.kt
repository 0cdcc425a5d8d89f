/*
 * Builds the navigation actions that leave this screen. One reuses the profile graph's action back
 * to this screen. The other carries the picked image's URI as a string to the crop screen.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.edit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections
import com.braralix.genzart.R

class EditProfileFragmentDirections private constructor() {
    private data class ActionEditProfileFragmentToProfileImageCropFragment(
        public val imageUri: String,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_editProfileFragment_to_profileImageCropFragment

        /**
         * A new Bundle is built on every read, so edits a caller makes to it do not carry over to
         * later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUri", this.imageUri)
                return result
            }
    }

    public companion object {
        /**
         * Delegates to the graph-level action, so this route is identical to NavProfileDirections.
         */
        public fun actionToEditProfileFragment(): NavDirections =
            NavProfileDirections.actionToEditProfileFragment()

        public
                fun actionEditProfileFragmentToProfileImageCropFragment(imageUri: String): NavDirections =
            ActionEditProfileFragmentToProfileImageCropFragment(imageUri)
    }
}
