/*
 * Draws a close icon as a tinted circular tap target and forwards taps to onClick with a ripple.
 * The caller sets its size, which defaults to 24.dp.
 */
package com.valsavo.genzart.base.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun AppCloseButton(modifier: Modifier = Modifier, iconSize: Dp = 24.dp, onClick: () -> Unit) {
	// Modifier order matters here. The fill and clip come before size, so both cover exactly
	// iconSize. Clickable follows clip, so even the unbounded ripple is cut to the circle. The
	// remembered interaction source persists across recompositions.
	Icon(
		painter = painterResource(R.drawable.ic_close),
		contentDescription = stringResource(R.string.picture_close),
		modifier = modifier
			.background(
				color = colorResource(R.color.default_input_bg),
				shape = CircleShape
			)
			.clip(CircleShape)
			.size(iconSize)
			.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = ripple(bounded = false),
				onClick = onClick
			),
		tint = colorResource(R.color.button_secondary)
	)
}
