/*
 * Function value that writes any page index it receives into needToScrollManuallyToPage through
 * setNeedToScrollManuallyToPage. It does no range check.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.runtime.MutableState

class SetNeedToScrollManuallyAction(
    private val needToScrollManuallyToPage: MutableState<Int>
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        setNeedToScrollManuallyToPage(
            needToScrollManuallyToPage = needToScrollManuallyToPage,
            value = it
        )
    }
}
