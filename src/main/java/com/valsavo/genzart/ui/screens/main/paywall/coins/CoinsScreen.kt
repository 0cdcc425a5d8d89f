/*
 * Renders a screen offering a choice between inviting friends and subscribing, driven by flows on
 * CoinsViewModel. CoinsScreen collects insets, a screen type, a loading state and the selected
 * plan. Until the type is a TypeCoinsUiState.Type it shows a loading dialog; after that, ContentUi
 * stacks a scrollable description above action buttons. The type's hasSubscription result decides
 * whether the subscription pitch and the subscribe button appear. Each button logs a click event
 * through the view model before it runs its action.
 */
package com.valsavo.genzart.ui.screens.main.paywall.coins

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppCloseButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.CoinsUiState
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.TypeCoinsUiState
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.hasSubscription
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.isLoading
import com.valsavo.genzart.ui.screens.main.paywall.coins.ui.InviteFriendsAndSubscribeButtons
import com.valsavo.genzart.ui.screens.main.paywall.coins.ui.InviteFriendsButton
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.usecase.subscription.SubscriptionPlan

@Composable
fun CoinsScreen(
    viewModel: CoinsViewModel,
    onClose: () -> Unit,
    onSubscribe: () -> Unit
) {
    // The values passed to collectAsState are shown until each flow first emits. The insets pad
    // the Box so its content keeps clear of the system bars.
    val paddingValues by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val typeUiState by viewModel.typeUiState.collectAsState(TypeCoinsUiState.DEFAULT)
    val uiState by viewModel.uiState.collectAsState(CoinsUiState.DEFAULT)
    // It is collected without an initial value, so this must be a StateFlow. Its value may be
    // null, and a null plan later shows an empty price.
    val selectedSubscription by viewModel.selectedSubscription.collectAsState()
    val context = LocalContext.current
    GenZArtTheme {
        Box(
            modifier = Modifier
                .padding(top = paddingValues.top, bottom = paddingValues.bottom)
                .fillMaxSize()
                .background(colorResource(id = R.color.surface_main))
        ) {
            // Copying the delegated state into a local lets the smart cast to Type work. Any state
            // that is not a Type shows the loading dialog in place of the content.
            when (val type = typeUiState) {
                is TypeCoinsUiState.Type -> ContentUi(
                    type = type,
                    plan = selectedSubscription,
                    onInvite = {
                        viewModel.sendButtonClickEvent("Invite_Or_Subscribe_Invite_Button", context= context)
                        viewModel.onInviteFriends(context)
                    },
                    onSubscribe = {
                        viewModel.sendButtonClickEvent("Invite_Or_Subscribe_Subscribe_Button", context= context)
                        onSubscribe()
                    }
                )

                else -> AppLoadingDialog()
            }
            // The close button is declared after the content, so it draws on top in the top-end
            // corner. It also stays usable while the loading dialog stands in for the content.
            AppCloseButton(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopEnd),
                onClick = {
                    viewModel.sendButtonClickEvent("Invite_Or_Subscribe_Close_Button", context = context)
                    onClose()
                }
            )
        }
        // This check is separate from typeUiState and sits outside the Box. A loading uiState
        // therefore adds a dialog even when the content is already showing.
        if (uiState.isLoading()) {
            AppLoadingDialog()
        }
    }
}

@Composable
private fun ContentUi(
    type: TypeCoinsUiState.Type,
    plan: SubscriptionPlan?,
    onInvite: () -> Unit,
    onSubscribe: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DescriptionUi(plan = plan, type = type)
        // A subscriber is offered only the invite button. Anyone else gets both the invite and
        // subscribe buttons.
        if (type.hasSubscription()) {
            InviteFriendsButton(onInvite)
        } else {
            InviteFriendsAndSubscribeButtons(
                onInvite = onInvite,
                onSubscribe = onSubscribe
            )
        }
    }
}

/**
 * The default color is resolved from resources at each call, which works because the default is
 * evaluated in composable context.
 */
@Composable
private fun DescribeText(
    text: String,
    color: Color = colorResource(id = R.color.general_text)
) {
    Text(
        text = text,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        color = color,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.commentText
    )
}

@Composable
private fun ColumnScope.DescriptionUi(
    plan: SubscriptionPlan?,
    type: TypeCoinsUiState.Type,
) {
    val scrollState = rememberScrollState()
    // weight(1f) takes the height the parent Column leaves over, which keeps the buttons below
    // pinned to the bottom. verticalScroll lets overflowing text scroll within that space, and
    // Arrangement.Center centres shorter content.
    Column(
        modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp).verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(
                id = R.drawable.ic_premium_feature
            ),
            contentDescription = stringResource(id = R.string.picture_premium_feature),
            modifier = Modifier.size(150.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(id = R.string.text_want_more_features),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.subtitle),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subTitle
        )

        // The price pitch appears only for users without a subscription.
        if (!type.hasSubscription()) {
            // Only CoinsAndSubscription carries a trial flag. Any other Type falls back to true,
            // so it gets the trial price text.
            SubscriptionInfoUi(
                (type as? TypeCoinsUiState.Type.CoinsAndSubscription)?.isTrialAvailable ?: true,
                plan
            )
        }
        DescribeText(text = stringResource(id = R.string.text_can_invite_friends))
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun SubscriptionInfoUi(
    isTrialAvailable: Boolean,
    plan: SubscriptionPlan?
) {
    DescribeText(text = stringResource(id = R.string.text_please_subscribe_to_get_features))
    // The same price fills one of two templates. For example, a plan priced "$4.99" shows the
    // trial wording when isTrialAvailable is true and the plain wording when it is false. A null
    // plan inserts an empty string in either case.
    if (isTrialAvailable) {
        DescribeText(
            text = stringResource(id = R.string.text_totally_subscription_price, plan?.price ?: ""),
            color = colorResource(id = R.color.unselected_ratio_icon_color)
        )
    } else {
        DescribeText(
            text = stringResource(id = R.string.text_subscription_price, plan?.price ?: ""),
            color = colorResource(id = R.color.unselected_ratio_icon_color)
        )
    }
    // The "or" line leads into the invite-friends text that DescriptionUi draws right after this
    // block.
    DescribeText(text = stringResource(id = R.string.text_or))
}
