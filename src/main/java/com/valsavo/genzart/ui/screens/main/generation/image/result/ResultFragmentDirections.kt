/*
 * Builds the navigation moves the result screen can make, each pairing a resource action id with
 * the arguments for that move. The private data classes implement NavDirections and build a new
 * Bundle each time arguments is read. The companion functions are the only way to create them and
 * return them typed as NavDirections. The paywall move carries no arguments, so it uses
 * ActionOnlyNavDirections instead of a class of its own.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

/**
 * The constructor is private, so the class serves only as a holder for its companion factory
 * functions.
 */
class ResultFragmentDirections private constructor() {
  private data class ToModifyFromResult(
    val postId: String,
    val postImageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_modify_from_result

    /**
     * arguments is a getter, so each read produces a fresh Bundle from the current fields instead
     * of sharing one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putString("postImageUrl", this.postImageUrl)
        return result
      }
  }

  /**
   * Uses the same keys as ResultFragmentArgs minus imageUrl, so prompt, size and filter are passed
   * on but the image is not.
   */
  private data class ToGenerationFromResult(
    val prompt: String,
    val height: Int,
    val width: Int,
    val filterId: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_generation_from_result

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        return result
      }
  }

  /**
   * Carries every field of ResultFragmentArgs under the same key names, plus postId and isStory.
   */
  private data class ActionFragmentResultToCreateAudioFragment(
    val postId: String,
    val imageUrl: String,
    val prompt: String,
    val height: Int,
    val width: Int,
    val filterId: String,
    val isStory: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_result_to_createAudioFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putString("imageUrl", this.imageUrl)
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        result.putString("filterId", this.filterId)
        result.putBoolean("isStory", this.isStory)
        return result
      }
  }

  private data class ToShopFromResult(
    val postId: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_shop_from_result

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("postId", this.postId)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers see only actionId and arguments. Because these
     * are data classes, two directions with equal fields compare equal.
     */
    fun toModifyFromResult(postId: String, postImageUrl: String): NavDirections =
        ToModifyFromResult(postId, postImageUrl)

    fun toGenerationFromResult(
      prompt: String,
      height: Int,
      width: Int,
      filterId: String
    ): NavDirections = ToGenerationFromResult(prompt, height, width, filterId)

    fun actionFragmentResultToCreateAudioFragment(
      postId: String,
      imageUrl: String,
      prompt: String,
      height: Int,
      width: Int,
      filterId: String,
      isStory: Boolean
    ): NavDirections = ActionFragmentResultToCreateAudioFragment(postId, imageUrl, prompt, height,
        width, filterId, isStory)

    fun toShopFromResult(postId: String): NavDirections = ToShopFromResult(postId)

    /**
     * This action has no arguments, so reading its arguments yields an empty Bundle.
     */
    fun actionToPaywallFromResult(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_paywall_from_result)
  }
}
