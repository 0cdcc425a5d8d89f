package com.valsavo.genzart.base.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * @param fullText is the main text will be show for user
 * @param linkText is List of texts, it is must be a part of [fullText], because the part of [linkText]
 *  will be as a link under [fullText] and with a separate [linkTextColor] and [linkTextStyle]
 * @param click: () -> Unit is action that will work for click on [linkText]. Another parts return nothing.
 */

@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    fullTextColor: Color = colorResource(id = R.color.input_text_color),
    fullTextStyle: TextStyle = AppTheme.typography.basicText,
    linkText: List<String>,
    linkTextColor: Color = colorResource(id = R.color.input_text_color),
    linkTextStyle: TextStyle = AppTheme.typography.basicText,
    click: () -> Unit,
) {

    val myAnnotated = buildAnnotatedString {
        append(fullText)
        // The base style spans the whole text, so link styles added afterwards override it only
        // inside their own ranges.
        addStyle(
            style = SpanStyle(
                color = fullTextColor,
                fontSize = fullTextStyle.fontSize,
                fontWeight = fullTextStyle.fontWeight,
                fontStyle = fullTextStyle.fontStyle
            ),
            start = 0,
            end = fullText.length
        )
        // Only the first occurrence of each link text is styled and clickable, because indexOf
        // finds the earliest match.
        linkText.forEach { itText ->
            val myStartIndex = fullText.indexOf(string = itText)
            val myEndIndex = myStartIndex + itText.length
            addStyle(
                style = SpanStyle(
                    color = linkTextColor,
                    fontSize = linkTextStyle.fontSize,
                    fontWeight = FontWeight.W600,
                    fontStyle = linkTextStyle.fontStyle
                ),
                start = myStartIndex,
                end = myEndIndex
            )
            // The annotation value is empty; only the "URL" tag matters, since every link runs the
            // same click callback.
            addStringAnnotation(
                tag = "URL",
                annotation = "",
                start = myStartIndex,
                end = myEndIndex
            )
        }

    }

    // TextAlign.Center here applies to the whole paragraph; per-span styles cannot set alignment.
    ClickableText(
        text = myAnnotated,
        modifier = modifier,
        style = TextStyle(
            textAlign = TextAlign.Center
        ),
        onClick = {
            myAnnotated.getStringAnnotations(
                tag = "URL",
                start = it, end = it
            )
                .firstOrNull()?.let {
                    // Taps outside every link range find no annotation and do nothing.
                    click()
                }
        }
    )
}
