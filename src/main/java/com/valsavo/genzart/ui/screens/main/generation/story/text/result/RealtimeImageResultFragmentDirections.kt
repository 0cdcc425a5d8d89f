/*
 * Builds navigation directions from the realtime image result screen to the audio creation screen.
 * The companion factory wraps postId, width and height in a private NavDirections data class. That
 * class pairs them with a fixed action id and packs them into a fresh Bundle each time its
 * arguments are read.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

public class RealtimeImageResultFragmentDirections private constructor() {
  private data class ActionRealtimeImageResultFragmentToCreateAudioForRealtimeImageFragment(
    public val postId: String,
    public val width: Int,
    public val height: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_realtimeImageResultFragment_to_createAudioForRealtimeImageFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings must match the argument names the destination reads, or the values
        // will not be found there.
        result.putString("postId", this.postId)
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        return result
      }
  }

  public companion object {
    public fun actionRealtimeImageResultFragmentToCreateAudioForRealtimeImageFragment(
      postId: String,
      width: Int,
      height: Int,
    ): NavDirections =
        ActionRealtimeImageResultFragmentToCreateAudioForRealtimeImageFragment(postId, width, height)
  }
}
