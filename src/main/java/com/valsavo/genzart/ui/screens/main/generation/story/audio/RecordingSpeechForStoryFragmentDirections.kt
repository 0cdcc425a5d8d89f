/*
 * Builds the navigation directions from the recording screen to the voice story generation screen,
 * carrying width, height, filterId and filePath as arguments. The outer class has a private
 * constructor and the directions type is private, so the companion factory is the only way to get
 * an instance. Callers receive it only as NavDirections, which exposes actionId and arguments.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class RecordingSpeechForStoryFragmentDirections private constructor() {
  private data class ActionRecordingSpeechForStoryFragmentToVoiceStoryGenerationFragment(
    public val width: Int,
    public val height: Int,
    public val filterId: Int,
    public val filePath: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_recordingSpeechForStoryFragment_to_voiceStoryGenerationFragment

    /**
     * A new Bundle is built on each read, keyed by the property names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        result.putInt("filterId", this.filterId)
        result.putString("filePath", this.filePath)
        return result
      }
  }

  public companion object {
    public fun actionRecordingSpeechForStoryFragmentToVoiceStoryGenerationFragment(
      width: Int,
      height: Int,
      filterId: Int,
      filePath: String
    ): NavDirections =
        ActionRecordingSpeechForStoryFragmentToVoiceStoryGenerationFragment(width, height, filterId,
        filePath)
  }
}
