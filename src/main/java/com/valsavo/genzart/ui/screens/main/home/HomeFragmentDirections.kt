/*
 * Builds the navigation requests that leave the home screen, each pairing an action id from the
 * generated R class with a Bundle of string arguments. Callers can only use the companion
 * factories, because the class constructor and every direction class are private. A factory's
 * result is handed to the Navigation library, which reads actionId and arguments. The Bundle keys
 * must match the argument names the destinations expect.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class HomeFragmentDirections private constructor() {
  private data class ActionFragmentHomeToOtherProfileFragment(
    public val userId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_home_to_otherProfileFragment

    /**
     * Builds a new Bundle on every read, so changing a returned Bundle does not alter later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
      }
  }

  private data class ActionFragmentHomeToUpscaleProgressFragment(
    public val postId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_home_to_upscaleProgressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
      }
  }

  /**
   * This is the only direction here with two arguments, and both keys go into the same Bundle.
   */
  private data class ToPostModifyFromHome(
    public val postId: String,
    public val postImageUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_post_modify_from_home

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putString("postImageUrl", this.postImageUrl)
        return result
      }
  }

  /**
   * Uses the same postId key as the upscale and post-modify actions, but with its own action id.
   */
  private data class ToShopFromHome(
    public val postId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_shop_from_home

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
      }
  }

  public companion object {
    public fun actionFragmentHomeToOtherProfileFragment(userId: String): NavDirections =
        ActionFragmentHomeToOtherProfileFragment(userId)

    /**
     * This action has no arguments, so the library's ActionOnlyNavDirections supplies an empty
     * Bundle.
     */
    public fun actionToPaywallFromHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_paywall_from_home)

    public fun actionFragmentHomeToUpscaleProgressFragment(postId: String): NavDirections =
        ActionFragmentHomeToUpscaleProgressFragment(postId)

    public fun toPostModifyFromHome(postId: String, postImageUrl: String): NavDirections =
        ToPostModifyFromHome(postId, postImageUrl)

    public fun toShopFromHome(postId: String): NavDirections = ToShopFromHome(postId)
  }
}
