/*
 * Flag callback that passes the held context and the chosen post to HomeViewModel.onFlagPost; this
 * class itself logs nothing.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class FlagPostAction(
    private val viewModel: HomeViewModel,
    private val context: Context,
): (PostUiModel) -> Unit {
    override fun invoke(postToFlag: PostUiModel) {
        viewModel.onFlagPost(context, postToFlag)
    }
}
