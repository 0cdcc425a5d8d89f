/*
 * Draws a horizontally scrollable row of aspect-ratio chips and reports taps through a callback.
 * AspectRatio renders one chip: a rounded, bordered, clickable row with a ratio icon and label,
 * coloured by whether it is selected, plus a crown badge in the top-end corner when the ratio's
 * isPremium() returns true. AspectRatioSelector places three chips (OneToOne, TwoToThree,
 * ThreeToTwo) between fixed spacers and highlights the one whose type matches the ratio passed in.
 * It keeps no selection state of its own, so the caller must pass a new ratio after
 * onSelectListener fires for the highlight to move.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * Selection changes only colours here; a tap always reports this chip's own ratio, even when it is
 * already selected.
 */
@Composable
fun AspectRatio(
    selected: Boolean,
    ratio: Ratio,
    onSelectListener: (Ratio) -> Unit,
) {
    // TopStart places the row at the box origin, and the crown badge below overrides this with its
    // own TopEnd alignment.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before clickable so the ripple stays inside the 12dp corners, and the border
        // reuses the same shape. IntrinsicSize.Max gives the row a definite height, so the label's
        // fillMaxHeight fills that height instead of an unbounded one.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable { onSelectListener.invoke(ratio) }
                .border(
                    2.dp,
                    color = colorResource(id = R.color.ratio_border),
                    shape = RoundedCornerShape(12.dp)
                )
                .height(IntrinsicSize.Max)
                .background(
                    colorResource(
                        id = if (selected) {
                            R.color.selected_ratio_background
                        } else {
                            // An unselected chip has a transparent fill, so only its border shows.
                            R.color.transparent
                        }
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each Ratio case maps to its own drawable, and this when is used as an expression, so
            // it must cover every case. AspectRatio can draw all five ratios, even though the
            // selector below uses only three.
            val painter = painterResource(
                id = when (ratio) {
                    is Ratio.OneToOne -> R.drawable.vector_rectangle_one_to_one
                    is Ratio.TwoToThree -> R.drawable.vector_rectangle_two_to_three
                    is Ratio.ThreeToTwo -> R.drawable.vector_rectangle_three_to_two
                    is Ratio.NineToSixteen -> R.drawable.vector_rectangle_nine_to_sixteen
                    is Ratio.SixteenToNine -> R.drawable.vector_rectangle_sixteen_to_nine
                }
            )

            // The icon has no content description, so only the label carries meaning. Its padding
            // plus size gives 9 + 18 + 9 = 36dp, which sets the row's intrinsic height.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 9.dp, end = 6.dp, bottom = 9.dp)
                    .size(18.dp),
                tint = colorResource(
                    id = if (selected) {
                        R.color.white
                    } else {
                        R.color.unselected_ratio_icon_color
                    }
                )
            )

            // Inside the 36dp row, the 8dp top padding and fillMaxHeight position the label
            // vertically. maxLines = 1 keeps the chip on a single line.
            Text(
                text = stringResource(
                    id = when (ratio) {
                        is Ratio.OneToOne -> R.string.one_to_one_ratio
                        is Ratio.TwoToThree -> R.string.two_to_three_ratio
                        is Ratio.ThreeToTwo -> R.string.three_to_two_ratio
                        is Ratio.NineToSixteen -> R.string.nine_to_sixteen_ratio
                        is Ratio.SixteenToNine -> R.string.sixteen_to_nine_ratio
                    }
                ),
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .fillMaxHeight(),
                color = colorResource(
                    id = if (selected) {
                        R.color.white
                    } else {
                        R.color.unselected_text
                    }
                ),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTheme.typography.basicText,
            )
        }

        // The offset of 6dp right and 6dp up pushes the badge past the chip's corner without
        // changing the layout size, so it overlaps the border.
        if (ratio.isPremium()) {
            Image(
                painter = painterResource(id = R.drawable.ic_small_crown),
                contentDescription = null,
                modifier = Modifier
                    .offset(x = 6.dp, y = (-6).dp)
                    .size(20.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * A null ratio leaves every chip unselected, because no `is` check matches null.
 */
@Composable
fun AspectRatioSelector(
    modifier: Modifier = Modifier,
    ratio: Ratio?,
    onSelectListener: (Ratio) -> Unit,
    isRealtime: Boolean = false,
) {
    // The scroll state is remembered, so the scroll offset survives recomposition.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp end spacers scroll along with the chips, giving an inset at both edges; the
        // gaps between chips are 12dp.
        Spacer(
            modifier = Modifier
                .width(16.dp),
        )

        AspectRatio(
            selected = ratio is Ratio.OneToOne,
            ratio = Ratio.OneToOne,
            onSelectListener = onSelectListener
        )

        Spacer(
            modifier = Modifier
                .width(12.dp),
        )

        AspectRatio(
            selected = ratio is Ratio.TwoToThree,
            ratio = Ratio.TwoToThree,
            onSelectListener = onSelectListener
        )

        Spacer(
            modifier = Modifier
                .width(12.dp),
        )

        AspectRatio(
            selected = ratio is Ratio.ThreeToTwo,
            ratio = Ratio.ThreeToTwo,
            onSelectListener = onSelectListener
        )

        Spacer(
            modifier = Modifier
                .width(16.dp),
        )
    }
}


/**
 * Shows the selector with OneToOne highlighted and a no-op callback, so taps never move the
 * highlight.
 */
@Composable
fun PreviewRatioSelector() {
    AspectRatioSelector(
        ratio = Ratio.OneToOne,
        onSelectListener = {})
}
