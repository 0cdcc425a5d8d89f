/*
 * Builds each navigation action the post details screen can fire as a NavDirections object,
 * pairing an R.id action id with a Bundle of arguments. Private data classes hold the argument
 * values and write them under the keys "postId" and "postImageUrl". The companion factories are
 * the only way to get these objects, because both the outer constructor and the classes are
 * private. Callers see only the NavDirections type.
 */
package com.valsavo.genzart.ui.screens.main.profile.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.NavProfileDirections
import com.braralix.genzart.R

/**
 * Never instantiated; everything is reached through the companion object.
 */
class PostDetailsFragmentDirections private constructor() {
  private data class ToPostModifyFromDetails(
    public val postId: String,
    public val postImageUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_post_modify_from_details

    /**
     * A getter, so every read builds a fresh Bundle from the current property values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putString("postImageUrl", this.postImageUrl)
        return result
      }
  }

  private data class ActionFragmentPostDetailsToUpscaleProgressFragment(
    public val postId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_post_details_to_upscaleProgressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
      }
  }

  private data class ToShopFromDetails(
    public val postId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_shop_from_details

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
      }
  }

  companion object {
    public fun toPostModifyFromDetails(postId: String, postImageUrl: String): NavDirections =
        ToPostModifyFromDetails(postId,
        postImageUrl)

    /**
     * Delegates to NavProfileDirections, so this screen reuses that action and its arguments.
     */
    public fun actionToEditProfileFragment(): NavDirections =
        NavProfileDirections.actionToEditProfileFragment()

    public fun actionFragmentPostDetailsToUpscaleProgressFragment(postId: String): NavDirections =
        ActionFragmentPostDetailsToUpscaleProgressFragment(postId)

    public fun toShopFromDetails(postId: String): NavDirections = ToShopFromDetails(postId)

    /**
     * Carries only the action id, with no arguments.
     */
    public fun toPaywallFromDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.to_paywall_from_details)
  }
}
