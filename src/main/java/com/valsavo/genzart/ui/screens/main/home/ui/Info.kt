/*
 * Draws the top-end row of a post card: a relative publication time, then controls that depend on
 * post.isOwner. PostInfoSection chooses the controls and wraps each callback so it gets the post.
 * The delete and report icons each keep a remembered flag that opens an AppAlert on tap, and they
 * fire their callback only from the confirm button. The visibility icon calls back at once and
 * shows whatever isShowPost the caller passes.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.extensions.formatByAgo
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
private fun DeletePostButton(
    onClick: () -> Unit
) {
    // Remembered so the alert's open state survives recomposition; each button instance keeps its
    // own flag.
    val isAlertVisible = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    Icon(
        painterResource(R.drawable.ic_delete),
        contentDescription = stringResource(R.string.picture_delete),
        tint = colorResource(R.color.button_secondary),
        modifier = Modifier
            .padding(vertical = 8.dp)
            .size(24.dp)
            .clickable(
                onClick = { isAlertVisible.value = true },
                interactionSource = interactionSource,
                indication = ripple(bounded = false)
            )
    )

    // Deletion happens only after the user confirms in the alert
    if (isAlertVisible.value) {
        // Confirm clears the flag before calling onClick, so the dialog closes as the delete
        // callback runs; dismiss only clears the flag.
        AppAlert(
            title = stringResource(R.string.alert_title_sure_delete_post),
            titleConfirmButton = stringResource(R.string.alert_button_remove),
            titleDismissButton = stringResource(R.string.alert_button_cancel),
            onConfirm = {
                isAlertVisible.value = false
                onClick()
            },
            onDismiss = { isAlertVisible.value = false }
        )
    }
}

/**
 * Must be called inside a Box, because align pins the row to the top-end corner. The caller's
 * modifier comes before the end padding and the alignment.
 */
@Composable
fun BoxScope.PostInfoSection(
    modifier: Modifier = Modifier,
    post: PostUiModel,
    onDelete: (PostUiModel) -> Unit,
    onSwitchShow: (PostUiModel) -> Unit,
    onFlagPost: (PostUiModel) -> Unit,
    isShowPost: Boolean,
) {
    Row(
        modifier = modifier
            .padding(end = 16.dp)
            .align(Alignment.TopEnd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When publicationDate is null, no time label is drawn and the row starts with the icons.
        post.publicationDate?.let {
            val timeValue = formatByAgo(it)
            Text(
                text = timeValue,
                color = colorResource(R.color.subtitle),
                style = AppTheme.typography.basicSmallText,
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }
        // Owners can hide/show and delete their post, others can only report it
        if (post.isOwner) {
            // The visibility state comes from the isShowPost parameter, not from post, so the icon
            // reflects the caller's state.
            ShowPostButton(isShowPost = isShowPost, onClick = { onSwitchShow(post) })
            DeletePostButton(onClick = { onDelete(post) })
        } else {
            // This path has no ShowPostButton, whose 12 dp start padding would otherwise separate
            // the icon from the time label, so an 8 dp gap stands in for it.
            Spacer(Modifier.width(8.dp))
            ReportPostButton(onClick = { onFlagPost(post) })
        }
    }
}

/**
 * Unlike the private buttons, this one takes a modifier, applied before its own padding and size.
 */
@Composable
fun ReportPostButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val isAlertVisible = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    Icon(
        painterResource(R.drawable.ic_flag),
        contentDescription = stringResource(R.string.picture_delete),
        tint = colorResource(R.color.button_secondary),
        modifier = modifier
            .padding(vertical = 8.dp)
            .size(24.dp)
            .clickable(
                onClick = { isAlertVisible.value = true },
                indication = ripple(bounded = false),
                interactionSource = interactionSource,
            )
    )

    // The flow matches the delete button: onClick runs only after confirmation, once the flag is
    // reset.
    if (isAlertVisible.value) {
        AppAlert(
            title = stringResource(R.string.alert_title_report_post),
            titleConfirmButton = stringResource(R.string.alert_button_yes),
            titleDismissButton = stringResource(R.string.alert_button_no),
            onConfirm = {
                isAlertVisible.value = false
                onClick.invoke()
            },
            onDismiss = { isAlertVisible.value = false }
        )
    }
}

@Composable
private fun ShowPostButton(isShowPost: Boolean, onClick: () -> Unit) {
    // The icon depends only on isShowPost, so tapping changes nothing here until the caller passes
    // a new value.
    val icon = if (isShowPost) R.drawable.ic_visible else R.drawable.ic_unvisible
    val interactionSource = remember { MutableInteractionSource() }
    // No confirmation step: a tap calls onClick directly. The 16 dp end padding spaces this icon
    // from the delete icon beside it.
    Icon(
        painterResource(icon),
        contentDescription = stringResource(R.string.picture_show_post),
        tint = colorResource(R.color.button_secondary),
        modifier = Modifier
            .padding(start = 12.dp, bottom = 8.dp, top = 8.dp, end = 16.dp)
            .size(24.dp)
            .clickable(
                onClick = onClick,
                indication = ripple(bounded = false),
                interactionSource = interactionSource
            )
    )
}
