package com.valsavo.genzart.ui.screens.main.paywall.coins.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppButton

/**
 * The only action for a subscribed user: share an invite link to earn coins.
 */
@Composable
fun InviteFriendsButton(onInvite: () -> Unit) {
    // Has its own 16dp padding to match the two-button layout, so callers add no spacing.
    AppButton(
        modifier = Modifier.padding(16.dp),
        title = stringResource(id = R.string.text_invite_friends),
        onClick = onInvite
    )
}
