/*
 * Function value that writes any Boolean it receives into the needToDropProgress state through
 * setNeedToDropProgress.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.runtime.MutableState

class SetNeedToDropProgressAction(
    private val needToDropProgress: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        setNeedToDropProgress(
            needToDropProgress = needToDropProgress,
            value = it
        )
    }
}
