/*
 * Builds the navigation actions that leave the realtime style-selection screen. A private data
 * class holds the width, height and filter id and packs them into a Bundle for the audio story
 * generation action. The companion object offers factory functions and returns each action as a
 * plain NavDirections. The class has a private constructor, so callers use only those functions.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.NavStoryGenerationDirections
import com.braralix.genzart.R

class RealtimeImageStyleSelectionFragmentDirections private constructor() {
    private data class ActionRealtimeImageStyleSelectionFragmentToNavAudioStoryGeneration(
        public val width: Int,
        public val height: Int,
        public val filterId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_realtimeImageStyleSelectionFragment_to_nav_audio_story_generation

        /**
         * A new Bundle is built on every read, so later changes to it never affect the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A receiving screen must use these key strings to read the values back.
                result.putInt("width", this.width)
                result.putInt("height", this.height)
                result.putInt("filterId", this.filterId)
                return result
            }
    }

    public companion object {
        public fun actionRealtimeImageStyleSelectionFragmentToNavAudioStoryGeneration(
            width: Int,
            height: Int,
            filterId: Int,
        ): NavDirections = ActionRealtimeImageStyleSelectionFragmentToNavAudioStoryGeneration(width,
            height, filterId)

        /**
         * This hands off to NavStoryGenerationDirections, so both names lead to the same global
         * action.
         */
        public fun actionGlobalStyleSelectionFragment(): NavDirections =
            NavStoryGenerationDirections.actionGlobalStyleSelectionFragment()
    }
}
