/*
 * Stacks two buttons in a full-width column with 16dp padding and a 12dp gap between them. Each
 * tap is only forwarded to the caller's callback.
 */
package com.valsavo.genzart.ui.screens.main.paywall.coins.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.button.AppOutlinedButton

/**
 * Subscribing is the main action; inviting friends for coins is offered below it.
 */
@Composable
fun InviteFriendsAndSubscribeButtons(
    onInvite: () -> Unit,
    onSubscribe: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The filled button is placed first in the column, so subscribing sits on top.
        AppButton(
            title = stringResource(id = R.string.subscribe_now),
            onClick = onSubscribe
        )
        // The outlined style sets inviting apart from the filled subscribe button above it, with
        // the 12dp spacedBy gap between them.
        AppOutlinedButton(
            title = stringResource(id = R.string.text_invite_friends),
            onClick = onInvite
        )
    }
}
