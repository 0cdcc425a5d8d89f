/*
 * Wraps HeaderBackButton in a circular backdrop for back navigation. It passes the caller's onBack
 * through unchanged, with fixed padding, fill colour and a 30.dp argument.
 */
package com.valsavo.genzart.base.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun AppBackButton(onBack: () -> Unit) {
	// Padding comes first in the chain, so the 8.dp margin stays outside the filled circle.
	HeaderBackButton(
		Modifier
			.padding(8.dp)
			.background(colorResource(R.color.default_input_bg), shape = CircleShape)
			.clip(CircleShape),
		30.dp,
		onBack
	)
}
