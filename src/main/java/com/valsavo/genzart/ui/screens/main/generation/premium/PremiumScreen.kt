/*
 * Shows a full-screen subscription offer in Compose, driven by a PremiumViewModel. Window insets
 * arrive as LiveData and become extra top and bottom padding. A purchase-state flow decides
 * whether a loading dialog covers the screen. A scrolling column holds the crown image, the
 * headline, the feature rows, the price line, a subscribe button and the privacy and terms links.
 * Each tap goes to the view model, except the close button, which sits over the column in the same
 * Box and calls the caller's onClose.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.LinkText
import com.valsavo.genzart.base.components.PremiumFeature
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.subscription.PurchaseState
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun PremiumScreen(
    viewModel: PremiumViewModel,
    onClose: () -> Unit,
) {
    // observeAsState without an initial value yields null until the LiveData first emits, so every
    // use below falls back to 0.dp in that case.
    val insets by viewModel.insets.observeAsState()

    val purchaseState = viewModel.purchaseState.collectAsState().value
    val context = LocalContext.current

    val density = LocalDensity.current
    // The initial values are taken once, from the insets seen at first composition, and converted
    // from pixels to dp with the current density; for example, 48 px at density 2.0 gives 24.dp.
    var paddingBottom by remember { mutableStateOf(insets?.bottom?.let { with(density) { it.toDp() } } ?: 0.dp) }
    var paddingTop by remember { mutableStateOf(insets?.top?.let { with(density) { it.toDp() } } ?: 0.dp) }

    // Keyed on insets, this effect recomputes both paddings each time a new insets value arrives.
    // Without it, the remembered values would keep whatever the first composition saw.
    LaunchedEffect(insets) {
        paddingBottom = insets?.bottom?.let { with(density) { it.toDp() } } ?: 0.dp
        paddingTop = insets?.top?.let { with(density) { it.toDp() } } ?: 0.dp
    }
    GenZArtTheme {
        // The inset padding is applied on top of statusBarsPadding and navigationBarsPadding, so
        // both offsets add together. Because background comes after all the paddings, the black
        // fill covers only the inner area.
        Box(
            modifier = Modifier
                .padding(top = paddingTop, bottom = paddingBottom)
                .fillMaxWidth()
                .statusBarsPadding()
                .navigationBarsPadding()
                .background(colorResource(R.color.black))
        ) {
            // verticalScroll lets the image, texts, features and buttons scroll when they are
            // taller than the Box.
            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Image(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally)
                        .size(100.dp),
                    painter = painterResource(R.drawable.ic_crown_premium),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )

                Text(
                    text = stringResource(id = R.string.elevate_your_experience),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.subtitle),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.subTitle,
                )

                Text(
                    text = stringResource(id = R.string.discover_your_inner_artist),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = colorResource(R.color.general_text),
                    style = AppTheme.typography.basicText,
                )

                // FEATURES
                PremiumFeature(stringResource(R.string.premium_feature_one))
                // Each feature row takes one resolved string; adding a feature means adding a
                // string resource and another call here.
                PremiumFeature(stringResource(R.string.premium_feature_two))
                PremiumFeature(stringResource(R.string.premium_feature_three))

                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.text_totally_subscription_price),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.white),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.basicText,
                )
                // The lambda defers the call, so onSubscribe runs only when the button is tapped,
                // not during composition.
                SubscribeButton { viewModel.onSubscribe() }
                // LocalContext is read during composition, and that Context is handed to the view
                // model with each link tap.
                PrivacyContent(
                    { viewModel.onPrivacyLink(context) },
                    { viewModel.onTermsLink(context) }
                )
            }
            // Declared after the Column inside the Box, so it draws above the scrolling content
            // and stays fixed at the top-right while the column scrolls.
            CloseButton(onClose)
        }
        // The dialog is composed only while the state is Subscription.Loading or
        // Purchase.Checking. Any other state removes it on the next recomposition of
        // purchaseState.
        if (purchaseState is PurchaseState.Subscription.Loading ||
            purchaseState is PurchaseState.Purchase.Checking
        ) {
            AppLoadingDialog()
        }
    }
}

@Composable
private fun SubscribeButton(onClick: () -> Unit) {
    // The drawable is painted with FillBounds, so it stretches to the button's full size. The
    // transparent container colors, enabled and disabled, keep Material's fill from hiding it.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 6.dp)
            .fillMaxWidth()
            .paint(
                painterResource(R.drawable.bg_generate_button),
                contentScale = ContentScale.FillBounds
            ),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.White,
        )
    ) { }
}

@Composable
private fun BoxScope.CloseButton(onClick: () -> Unit) {
    // align(TopEnd) is available only because this is a BoxScope extension. The padding that
    // follows insets the icon 16.dp from the Box's top and end edges.
    IconButton(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 16.dp, end = 16.dp),
        onClick = onClick,
    ) { }
}

@Composable
private fun PrivacyContent(
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both LinkText calls pass the same string as defaultText and as the single entry of
        // redPartsOfText, and they differ only in string and callback. A styling change has to be
        // made in both.
        LinkText(
            modifier = Modifier
                .padding(end = 6.dp, bottom = 6.dp),
            defaultText = stringResource(id = R.string.privacy_policy),
            defaultColor = colorResource(id = R.color.general_text),
            defaultTextStyle = AppTheme.typography.caption2Text,
            redPartsOfText = listOf(stringResource(id = R.string.privacy_policy)),
            textColor = colorResource(id = R.color.button_secondary),
            textStyle = AppTheme.typography.caption2Text,
            onClick = onPrivacyClick,
        )
        // A plain white separator; its end padding matches the 6.dp after the first link, so the
        // bar sits evenly between the two labels.
        Text(
            modifier = Modifier.padding(end = 6.dp),
            text = "|",
            color = Color.White,
        )
        LinkText(
            modifier = Modifier
                .padding(end = 6.dp, bottom = 6.dp),
            defaultText = stringResource(id = R.string.terms_of_service),
            defaultColor = colorResource(id = R.color.general_text),
            defaultTextStyle = AppTheme.typography.caption2Text,
            redPartsOfText = listOf(stringResource(id = R.string.terms_of_service)),
            textColor = colorResource(id = R.color.button_secondary),
            textStyle = AppTheme.typography.caption2Text,
            onClick = onTermsClick,
        )
    }
}
