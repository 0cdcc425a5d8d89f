/*
 * Builds the navigation actions that leave the profile screen: one opens the settings bottom sheet
 * with no arguments, and the other opens post details with the post id packed into a Bundle.
 */
package com.valsavo.genzart.ui.screens.main.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToPostDetailsFragment(
    public val postId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_postDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id is stored under "post_id", not "postId", so anything reading this argument must
        // use that key.
        result.putString("post_id", this.postId)
        return result
      }
  }

  public companion object {
    public fun actionProfileFragmentToSettingsBottomSheetDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsBottomSheetDialogFragment)

    public fun actionProfileFragmentToPostDetailsFragment(postId: String): NavDirections
        = ActionProfileFragmentToPostDetailsFragment(postId)
  }
}
