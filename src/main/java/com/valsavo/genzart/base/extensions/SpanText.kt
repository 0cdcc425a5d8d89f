/*
 * Builds Compose AnnotatedStrings that restyle the first occurrence of a pattern within a string,
 * plus a clickable text that runs a callback when that occurrence is tapped. Each function finds
 * the pattern with indexOf, appends the full text, then adds a SpanStyle over the pattern's range,
 * so the rest of the text keeps the caller's base style. In the single-pattern functions, a
 * missing pattern leaves the text unstyled.
 */
package com.valsavo.genzart.base.extensions

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

@Composable
fun TextWithAction(
    modifier: Modifier = Modifier,
    text: String,
    pattern: String,
    color: Color,
    action: () -> Unit,
    fontSize: TextUnit,
    spanStyle: SpanStyle = SpanStyle(
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline,
    )
) {
    // If pattern is absent, indexOf gives -1 and the text is shown without style or tap target.
    val substringStartIndex = text.indexOf(pattern)
    // The end index is exclusive: for text "Accept terms" and pattern "terms", start 7 and end 12
    // cover exactly the pattern.
    val substringEndIndex = substringStartIndex + pattern.length
    val annotatedText = buildAnnotatedString {
        append(text)
        if (substringStartIndex < 0) return@buildAnnotatedString
        addStyle(spanStyle, substringStartIndex, substringEndIndex)
        // The "Link" annotation marks the same range as the style, so the tap handler can tell
        // whether a tapped offset falls inside the pattern.
        addStringAnnotation(
            tag = "Link",
            annotation = pattern,
            start = substringStartIndex,
            end = substringEndIndex
        )
    }
    // onClick receives the tapped character offset, and action runs only if a "Link" annotation
    // covers that offset, so taps outside the pattern do nothing.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
        ),
        onClick = {
            annotatedText.getStringAnnotations(tag = "Link", start = it, end = it)
                .firstOrNull()
                ?.let { action() }
        }
    )
}

@Composable
fun getBoldText(text: String, pattern: String, fontSize: TextUnit): AnnotatedString {
    val substringStartIndex = text.indexOf(pattern)
    val substringEndIndex = substringStartIndex + pattern.length
    return buildAnnotatedString {
        append(text)
        // Only the matched range gets the W700 weight and the given size; the rest inherits the
        // style of whatever text element displays it.
        if (substringStartIndex >= 0) addStyle(
            style = SpanStyle(
                fontSize = fontSize,
                fontWeight = FontWeight.W700,
            ),
            start = substringStartIndex,
            end = substringEndIndex
        )
    }
}

@Composable
fun getColoredText(
    text: String,
    pattern: String,
    color: Color,
): AnnotatedString {
    val substringStartIndex = text.indexOf(pattern)
    val substringEndIndex = substringStartIndex + pattern.length
    return buildAnnotatedString {
        append(text)
        // Only the color changes over the match; size and weight come from the surrounding text.
        if (substringStartIndex >= 0) addStyle(
            style = SpanStyle(color = color),
            start = substringStartIndex,
            end = substringEndIndex
        )
    }
}

@Composable
fun getStyledText(
    text: String,
    pattern: String,
    textStyle: TextStyle,
    color: Color,
): AnnotatedString {
    // Empty text returns an empty AnnotatedString before any search.
    if (text.isEmpty()) return buildAnnotatedString {  }
    val substringStartIndex = text.indexOf(pattern)
    val substringEndIndex = substringStartIndex + pattern.length
    return buildAnnotatedString {
        append(text)
        if(substringStartIndex<0)return@buildAnnotatedString
        // Only color, size, weight and family are taken from textStyle; its other fields, such as
        // letter spacing, are not applied to the span.
        addStyle(
            style = SpanStyle(
                color = color,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                fontFamily = textStyle.fontFamily,
            ), start = substringStartIndex, end = substringEndIndex
        )

    }
}

@Composable
fun getStyledTexts(
    text: String,
    patterns: Array<String>,
    textStyle: TextStyle,
    color: Color,
): AnnotatedString {
    if (text.isEmpty()) return buildAnnotatedString {  }
    return buildAnnotatedString {
        append(text)
        // Each pattern styles only its first occurrence in text.
        patterns.forEach {
            val substringStartIndex = text.indexOf(it)
            val substringEndIndex = substringStartIndex + it.length

            // stop styling at the first pattern missing from the text
            if(substringStartIndex<0)return@buildAnnotatedString
            addStyle(
                style = SpanStyle(
                    color = color,
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight,
                    fontFamily = textStyle.fontFamily,
                    ), start = substringStartIndex, end = substringEndIndex
            )
        }
    }
}
