/*
 * Renders a subscription paywall in Jetpack Compose. PremiumScreen reads insets, purchase state,
 * the plan list, the selected plan and the profile from SubscriptionViewModel as state, and passes
 * plain values to stateless composables: header, feature list, plan selector, subscribe button and
 * policy links. User actions go back to the view model: picking a plan calls selectSubscription,
 * the button calls subscribe, link taps open the policy pages, and closing calls viewModel.onClose
 * before the caller's onClose. Trial wording and badges need both the profile's trial flag and the
 * plan's own flag. A loading dialog covers the screen while a purchase is loading or not yet
 * acknowledged.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.LinkText
import com.valsavo.genzart.base.components.PremiumFeature
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.subscription.PurchaseState
import com.valsavo.genzart.ui.screens.main.generation.image.result.CloseButton
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.usecase.subscription.SubscriptionPlan
import com.valsavo.genzart.util.gradient.LinearGradient

/**
 * Declared as a ColumnScope extension so that align(CenterHorizontally) is available, which means
 * it can only be called inside a Column.
 */
@Composable
fun ColumnScope.PaywallHeader() {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .align(Alignment.CenterHorizontally),
        text = stringResource(R.string.title_paywall),
        color = colorResource(R.color.white),
        style = AppTheme.typography.screenTitle.copy(fontSize = 26.sp)
    )
}

@Composable
fun PremiumFeatures(modifier: Modifier = Modifier) {
    // The first row has no top padding, so its distance from the header comes from the caller's
    // modifier. The other three rows are 12 dp apart.
    Column(modifier = modifier) {
        PremiumFeature(
            text = stringResource(R.string.premium_feature_art_styles)
        )
        PremiumFeature(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(R.string.premium_feature_edit)
        )
        PremiumFeature(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(R.string.premium_feature_reference)
        )
        PremiumFeature(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(R.string.premium_feature_upscale)
        )
    }
}

@Composable
fun PremiumScreen(viewModel: SubscriptionViewModel, onClose: () -> Unit) {
    // Until the insets flow emits, Paddings.empty is used, so the first frame has no inset
    // padding.
    val paddings = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
    val purchaseState = viewModel.purchaseState.collectAsState().value
    val context = LocalContext.current
    val selectedSubscription = viewModel.selectedSubscription.collectAsState().value
    val subscriptions = viewModel.subscriptions.collectAsState().value
    val profile = viewModel.profile.collectAsState().value
    // While the profile is null, the trial counts as available. Trial wording and badges therefore
    // show until a loaded profile says otherwise.
    val isTrialAvailable = profile?.trialAvailable ?: true
    GenZArtTheme {
        // Only the bottom inset pads the outer box. The top inset is applied separately to the
        // column and the close button, so the background image can still reach the top edge.
        Box(
            modifier = Modifier
                .padding(bottom = paddings.bottom)
                .fillMaxSize()
                .background(color = colorResource(R.color.black))
        ) {
            // Placed first in the Box so it draws beneath the content. Crop fills the width and
            // keeps the image's aspect ratio.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.bg_paywall),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Bottom alignment keeps short content over the lower part of the background.
            // verticalScroll lets taller content scroll instead of being clipped.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = paddings.top)
                    .verticalScroll(rememberScrollState())
            ) {
                PaywallHeader()
                PremiumFeatures(modifier = Modifier.padding(top = 24.dp).padding(horizontal = 16.dp))
                Spacer(modifier = Modifier.height(12.dp))
                SubscriptionsSelector(
                    subscriptions = subscriptions,
                    selectedSubscription = selectedSubscription,
                    isTrialAvailable = isTrialAvailable,
                    onSubscriptionSelected = { viewModel.selectSubscription(it) }
                )
                // All three conditions must hold for the free-trial label. Example: the profile
                // says trialAvailable = false and the selected plan has isTrialAvailable = true,
                // so the button reads subscribe now.
                SubscribeButton(
                    isTrialSelectedAndAvailable = isTrialAvailable && selectedSubscription != null && selectedSubscription.isTrialAvailable,
                    onClick = { viewModel.subscribe(context) }
                )
                PrivacyContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    onPrivacyClick = { viewModel.openPrivacyPolicy(context) },
                    onTermsClick = { viewModel.openTermsOfService(context) }
                )
            }
            // Declared after the column so it draws on top of it. The view model is notified
            // first, then the caller's onClose runs.
            CloseButton(paddings.top) {
                viewModel.onClose(context)
                onClose()
            }
        }
        // Evaluated on every recomposition, so the dialog appears only for Loading and
        // IsNotAcknowledged and disappears once the state moves to any other value.
        when (purchaseState) {
            is PurchaseState.Loading,
            is PurchaseState.Data.IsNotAcknowledged -> AppLoadingDialog()

            else -> Unit
        }
    }
}

@Composable
private fun PrivacyContent(
    modifier: Modifier = Modifier,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    // The divider is centred in the parent. Privacy ends at the divider's start and terms begins
    // at its end, so the pair sits around the centre with 8 dp gaps, whatever the text widths.
    ConstraintLayout(modifier = modifier) {
        val (privacy, terms, divider) = createRefs()
        // linkText is the whole fullText, so the entire label is one clickable link.
        LinkText(
            modifier = Modifier.constrainAs(privacy) {
                end.linkTo(divider.start, margin = 8.dp)
                centerVerticallyTo(divider)
            },
            fullText = stringResource(R.string.privacy_policy),
            fullTextColor = colorResource(R.color.general_text),
            fullTextStyle = AppTheme.typography.caption2Text,
            linkText = listOf(stringResource(R.string.privacy_policy)),
            linkTextColor = colorResource(R.color.general_text),
            linkTextStyle = AppTheme.typography.caption2Text,
            click = onPrivacyClick
        )
        Text(
            modifier = Modifier.constrainAs(divider) { centerTo(parent) },
            text = "|",
            color = colorResource(R.color.general_text)
        )
        LinkText(
            modifier = Modifier.constrainAs(terms) {
                start.linkTo(divider.end, margin = 8.dp)
                centerVerticallyTo(divider)
            },
            fullText = stringResource(R.string.terms_of_service),
            fullTextColor = colorResource(R.color.general_text),
            fullTextStyle = AppTheme.typography.caption2Text,
            linkText = listOf(stringResource(R.string.terms_of_service)),
            linkTextColor = colorResource(R.color.general_text),
            linkTextStyle = AppTheme.typography.caption2Text,
            click = onTermsClick
        )
    }
}

@Composable
private fun SubscribeButton(isTrialSelectedAndAvailable: Boolean, onClick: () -> Unit) {
    // The container colour is transparent and the drawable is painted stretched with FillBounds,
    // so the image is the visible background. Padding comes before paint in the chain, so the
    // image stays inside the padding. The disabled colours match the enabled ones, so the look
    // does not change.
    Button(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 6.dp
            )
            .fillMaxWidth()
            .paint(painterResource(R.drawable.bg_generate_button), contentScale = ContentScale.FillBounds),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent, contentColor = Color.White,
            disabledContainerColor = Color.Transparent, disabledContentColor = Color.White
        ),
        onClick = onClick,
        shape = RoundedCornerShape(16.dp)
    ) {
        // Takes a single precomputed boolean, so all trial logic stays with the caller.
        Text(
            text = stringResource(if (isTrialSelectedAndAvailable) R.string.button_text_start_free_trial else R.string.button_text_subscribe_now),
            color = Color.White,
            style = AppTheme.typography.buttonText
        )
    }
}

@Composable
fun SubscriptionDescription(
    modifier: Modifier = Modifier,
    subscriptionWithTrial: SubscriptionPlan?,
    selectedSubscription: SubscriptionPlan?,
    isTrialAvailable: Boolean
) {
    // With no plan selected, nothing is emitted, not even the invisible sizing text.
    if (selectedSubscription == null) {
        return
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Invisible text that keeps the box as tall as the longest description
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                R.string.format_totally_subscription_price,
                subscriptionWithTrial?.price ?: ""
            ),
            color = Color.Transparent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.commentText
        )
        // Stacked over the invisible text in the centred Box. The total-price format is used only
        // when both the plan and the profile allow a trial; otherwise the plain price format is
        // used.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                if (selectedSubscription.isTrialAvailable && isTrialAvailable) R.string.format_totally_subscription_price else R.string.format_subscription_price,
                selectedSubscription.price
            ),
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.commentText
        )
    }
}

@Composable
fun SubscriptionSelectorItem(
    modifier: Modifier = Modifier,
    subscription: SubscriptionPlan,
    isSelected: Boolean,
    isTrialAvailable: Boolean,
    onClick: () -> Unit
) {
    // Both borders use the same LinearGradient helper. When selected, it blends two colours at 280
    // degrees. When not selected, it repeats one colour, which gives a flat border. The background
    // uses the same 16 dp shape so its corners match the border.
    Row(
        modifier = modifier
            .border(
                2.dp, if (isSelected) {
                    LinearGradient(
                        listOf(
                            colorResource(R.color.button_gradient_start),
                            colorResource(R.color.button_gradient_end)
                        ),
                        angleInDegrees = 280f
                    )
                } else {
                    LinearGradient(
                        listOf(
                            colorResource(R.color.input_focused_border_color),
                            colorResource(R.color.input_focused_border_color)
                        )
                    )
                }, RoundedCornerShape(16.dp)
            )
            .background(
                color = colorResource(if (isSelected) R.color.input_focused_border_color else R.color.bg_profile_preview),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the description all the width left over after the price column.
        Text(
            modifier = Modifier.padding(20.dp).fillMaxWidth().weight(1f),
            text = subscription.description,
            color = colorResource(R.color.white),
            style = AppTheme.typography.subTitle
        )
        Column(
            modifier = Modifier.padding(end = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The badge needs both the profile-level flag and the plan's own flag, the same rule
            // the button and description use.
            if (isTrialAvailable && subscription.isTrialAvailable) {
                TrialBadge()
            }
            Text(
                text = subscription.price,
                color = colorResource(R.color.white),
                style = AppTheme.typography.basicBold
            )
        }
    }
}

@Composable
fun SubscriptionsSelector(
    modifier: Modifier = Modifier,
    subscriptions: List<SubscriptionPlan>,
    selectedSubscription: SubscriptionPlan?,
    isTrialAvailable: Boolean,
    onSubscriptionSelected: (SubscriptionPlan) -> Unit
) {
    // The whole selector, description included, stays hidden while the list is empty. It expands
    // from the top when plans arrive and shrinks back toward the top if the list empties.
    AnimatedVisibility(
        visible = subscriptions.isNotEmpty(),
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top)
    ) {
        Column {
            for (subscription in subscriptions) {
                // The caller's modifier is applied to each item, not to the enclosing Column.
                // Selection is decided by SubscriptionPlan equality, so plans that compare equal
                // would all appear selected.
                SubscriptionSelectorItem(
                    modifier = modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    subscription = subscription,
                    isSelected = subscription == selectedSubscription,
                    isTrialAvailable = isTrialAvailable,
                    onClick = { onSubscriptionSelected(subscription) }
                )
            }
            // subscriptionWithTrial is the first plan with a trial flag, or null if there is none.
            // The description uses it to size its invisible text.
            if (selectedSubscription != null) {
                SubscriptionDescription(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    subscriptionWithTrial = subscriptions.find { it.isTrialAvailable },
                    selectedSubscription = selectedSubscription,
                    isTrialAvailable = isTrialAvailable,
                )
            }
        }
    }
}

@Composable
fun TrialBadge(modifier: Modifier = Modifier) {
    // Clip and background use the same 10 dp shape. Because the padding comes after the
    // background, the badge colour fills the padded area around the text.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(
                color = colorResource(R.color.button_secondary),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        text = stringResource(R.string.free_trial),
        color = colorResource(R.color.page_background),
        style = AppTheme.typography.commentText
    )
}
