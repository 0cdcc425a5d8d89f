/*
 * Builds the navigation action from the create screen to the generation screen. It packs the
 * prompt, image height, width and filter id into a Bundle under fixed string keys, which the
 * receiving screen must read back under the same names and types. Callers get it only through the
 * companion factory.
 */
package com.valsavo.genzart.ui.screens.main.create

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class CreateFragmentDirections private constructor() {
    private data class ActionCreateFragmentToGenerationFragment(
        val prompt: String,
        val height: Int,
        val width: Int,
        val filterId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_createFragment_to_generationFragment

        /**
         * A new Bundle is built on each read, so changes made to a returned Bundle are not seen by
         * later reads.
         */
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

    companion object {
        fun actionCreateFragmentToGenerationFragment(
            prompt: String,
            height: Int,
            width: Int,
            filterId: String,
        ): NavDirections =
            ActionCreateFragmentToGenerationFragment(prompt, height, width, filterId)
    }
}
