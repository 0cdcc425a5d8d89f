/*
 * Builds the navigation actions that lead away from the avatar creation screen, each as a
 * NavDirections value for a NavController. Actions without arguments wrap a fixed action id in
 * ActionOnlyNavDirections. The portrait and story actions return private data classes that keep
 * their five values and copy them into a new Bundle under fixed keys each time arguments is read.
 * The private constructor leaves the companion functions as the only way in.
 */
package com.valsavo.genzart.ui.screens.main.avatar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.NavAvatarCreationDirections
import com.braralix.genzart.R

public class AvatarCreationFragmentDirections private constructor() {
  public companion object {
    public fun actionAvatarCreationFragmentToNavPaywallCoins(): NavDirections =
        ActionOnlyNavDirections(R.id.action_avatarCreationFragment_to_nav_paywall_coins)

    /**
     * Hands off to NavAvatarCreationDirections, so this global action is defined once there and is
     * only reached again from this class.
     */
    public fun actionGlobalToAvatarCreationFragment(): NavDirections =
        NavAvatarCreationDirections.actionGlobalToAvatarCreationFragment()

    /**
     * Arguments are passed by position. Swapping height and width here would silently swap them in
     * the Bundle, because both are Int.
     */
    public fun actionAvatarCreationFragmentToAvatarPortraitGenerationFragment(
      referenceImageId: String,
      filterCode: Int,
      prompt: String,
      height: Int,
      width: Int,
    ): NavDirections =
        ActionAvatarCreationFragmentToAvatarPortraitGenerationFragment(referenceImageId,
        filterCode, prompt, height, width)

    public fun actionAvatarCreationFragmentToAvatarStoryGenerationFragment(
      referenceImageId: String,
      filterCode: Int,
      prompt: String,
      height: Int,
      width: Int,
    ): NavDirections =
        ActionAvatarCreationFragmentToAvatarStoryGenerationFragment(referenceImageId, filterCode,
        prompt, height, width)

    public fun actionAvatarCreationFragmentToTakeSelfieFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_avatarCreationFragment_to_takeSelfieFragment)
  }

  /**
   * Being a data class, two instances with equal arguments compare equal and share a hash code.
   */
  private data class ActionAvatarCreationFragmentToAvatarPortraitGenerationFragment(
    public val referenceImageId: String,
    public val filterCode: Int,
    public val prompt: String,
    public val height: Int,
    public val width: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_avatarCreationFragment_to_avatarPortraitGenerationFragment

    /**
     * Builds the Bundle on every read, so changing one returned Bundle does not change later ones.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys must match the argument names the destination reads. For example, ("img1", 3,
        // "cat", 512, 768) gives referenceImageId=img1, filterCode=3, prompt=cat, height=512,
        // width=768.
        result.putString("referenceImageId", this.referenceImageId)
        result.putInt("filterCode", this.filterCode)
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        return result
      }
  }

  private data class ActionAvatarCreationFragmentToAvatarStoryGenerationFragment(
    public val referenceImageId: String,
    public val filterCode: Int,
    public val prompt: String,
    public val height: Int,
    public val width: Int,
  ) : NavDirections {
    /**
     * Uses its own action id but the same five argument keys as the portrait action.
     */
    public override val actionId: Int =
        R.id.action_avatarCreationFragment_to_avatarStoryGenerationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("referenceImageId", this.referenceImageId)
        result.putInt("filterCode", this.filterCode)
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        return result
      }
  }
}
