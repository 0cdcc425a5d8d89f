/*
 * Wraps an apply-action callback so that the three mask modify actions first report a named button
 * click through the view model, then pass on to onApplyActionImage. The order is fixed: the event
 * is sent before the action runs.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import android.content.Context
import com.valsavo.genzart.service.post.PostModifyService.ModifyAction
import com.valsavo.genzart.service.post.PostModifyService.ModifyAction.CHANGE_ALL_UNSELECTED
import com.valsavo.genzart.service.post.PostModifyService.ModifyAction.CHANGE_SELECTED
import com.valsavo.genzart.service.post.PostModifyService.ModifyAction.REMOVE_SELECTED

@Suppress("FunctionName")
internal fun MasksModifyApplyActionHandler(
  viewModel: MasksModifyViewModel,
  context: Context,
  onApplyActionImage: (action: ModifyAction) -> Unit,
): (action: ModifyAction) -> Unit = { action: ModifyAction ->
  when (action) {
    REMOVE_SELECTED -> viewModel.sendButtonClickEvent(
      context,
      "Select_Mask_Remove_Button"
    )
    CHANGE_SELECTED -> viewModel.sendButtonClickEvent(
      context,
      "Select_Mask_Change_Selected_Button"
    )
    CHANGE_ALL_UNSELECTED -> viewModel.sendButtonClickEvent(
      context,
      "Select_Mask_Change_Unselected_Button"
    )
    else -> Unit
  }
  onApplyActionImage.invoke(action)
}
