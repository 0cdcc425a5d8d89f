/*
 * Edit callback that logs Post_Cell_Edit_Button through the view model and then passes the post to
 * the screen's onModify handler, so the event is sent before the handler runs.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class EditPostAction(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val onModify: (PostUiModel) -> Unit

): (PostUiModel) -> Unit {
    override fun invoke(postToModify: PostUiModel) {
        viewModel.sendButtonClickEvent(context, "Post_Cell_Edit_Button")
        onModify(postToModify)
    }
}
