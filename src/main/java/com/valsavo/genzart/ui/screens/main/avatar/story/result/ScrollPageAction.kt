/*
 * Callback that writes the requested page index into the shared needToScrollManuallyToPage state
 * through setNeedToScrollManuallyToPage.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import androidx.compose.runtime.MutableState

internal class ScrollPageAction(
    private val needToScrollManuallyToPage: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        setNeedToScrollManuallyToPage(needToScrollManuallyToPage, page)
    }
}
