/*
 * Buy callback that logs Post_Cell_Buy_Button through the view model and then hands the post to
 * the screen's onShop handler, in that order.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class ShopPostAction(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val onShop: (PostUiModel) -> Unit
): (PostUiModel) -> Unit {
    override fun invoke(it: PostUiModel) {
        viewModel.sendButtonClickEvent(context, "Post_Cell_Buy_Button")
        onShop(it)
    }
}
