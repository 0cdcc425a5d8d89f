/*
 * Like-toggle callback passing the held context and the post to HomeViewModel.onSwitchLike; the
 * class keeps no like state itself.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class SwitchLikeAction(
    private val viewModel: HomeViewModel,
    private val context: Context,
): (PostUiModel) -> Unit {
    override fun invoke(postToLike: PostUiModel) {
        viewModel.onSwitchLike(context, postToLike)
    }
}
