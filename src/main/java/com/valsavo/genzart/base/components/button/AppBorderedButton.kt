/*
 * Renders a Material3 Button with a 2.dp outline and 16.dp rounded corners around centred title
 * text. The caller supplies the click handler and modifier, and may pass a text style; otherwise
 * the theme's button text style is used.
 */
package com.valsavo.genzart.base.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
fun AppBorderedButton(
	modifier: Modifier = Modifier,
	title: String,
	testStyle: TextStyle = AppTheme.typography.buttonText,
	onClick: () -> Unit
) {
	// The first buttonColors argument is the container fill. button_secondary serves as both
	// content colour and border colour, so the text and outline match.
	Button(
		onClick = onClick,
		modifier = modifier,
		shape = RoundedCornerShape(16.dp),
		colors = ButtonDefaults.buttonColors(
			colorResource(R.color.input_focused_border_color),
			contentColor = colorResource(R.color.button_secondary)
		),
		border = BorderStroke(2.dp, colorResource(R.color.button_secondary))
	) {
		// This vertical padding adds height on top of the button's own content padding.
		Text(
			title,
			modifier = Modifier.padding(vertical = 4.dp),
			textAlign = TextAlign.Center,
			style = testStyle
		)
	}
}
