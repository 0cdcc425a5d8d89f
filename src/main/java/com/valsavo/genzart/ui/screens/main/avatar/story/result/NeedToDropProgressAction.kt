/*
 * Callback that stores the given flag in the shared needToDropProgress state through
 * setNeedToDropProgress.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import androidx.compose.runtime.MutableState

internal class NeedToDropProgressAction(
    private val needToDropProgress: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(drop: Boolean) {
        setNeedToDropProgress(needToDropProgress, drop)
    }
}
