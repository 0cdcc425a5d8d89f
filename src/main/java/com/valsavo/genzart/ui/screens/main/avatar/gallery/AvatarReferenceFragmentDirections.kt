/*
 * Builds the navigation directions used to leave the avatar reference gallery. A private data
 * class pairs a fixed action id with a Bundle that carries the chosen image URI. The companion's
 * factories hand out that class, or a global action to avatar creation taken from
 * NavAvatarCreationDirections. The private constructor leaves the companion as the only entry
 * point.
 */
package com.valsavo.genzart.ui.screens.main.avatar.gallery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.NavAvatarCreationDirections
import com.braralix.genzart.R

class AvatarReferenceFragmentDirections private constructor() {
    private data class ActionAvatarReferenceFragmentToAvatarCropFragment(
        val imageUri: String
    ) : NavDirections {
        override val actionId = R.id.action_avatarReferenceFragment_to_avatarCropFragment
        /**
         * A fresh Bundle is built on every read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The qualified this names the directions object, since the plain receiver inside
                // apply is the Bundle.
                putString("imageUri", this@ActionAvatarReferenceFragmentToAvatarCropFragment.imageUri)
            }
    }

    companion object {
        fun actionAvatarReferenceFragmentToAvatarCropFragment(imageUri: String): NavDirections =
            ActionAvatarReferenceFragmentToAvatarCropFragment(imageUri)

        fun actionGlobalToAvatarCreationFragment(): NavDirections =
            NavAvatarCreationDirections.actionGlobalToAvatarCreationFragment()
    }
}
