package com.valsavo.genzart.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

/**
 * Measures measuringContent first and lays out content at exactly that size, so content takes the
 * place of measuringContent without changing the height of the screen. measuringContent itself is
 * placed only when placeMeasuringContent is true.
 */
@Composable
fun DimensionSubcomposeLayout(
    modifier: Modifier = Modifier,
    placeMeasuringContent: Boolean = false,
    measuringContent: @Composable () -> Unit,
    content: @Composable (DpSize) -> Unit,
) {
    val density = LocalDensity.current
    SubcomposeLayout(modifier = modifier) { constraints ->
        val measured = subcompose(SlotsEnum.Main, measuringContent).map { it.measure(constraints) }
        val width = measured.maxOfOrNull { it.width } ?: 0
        val height = measured.maxOfOrNull { it.height } ?: 0
        val size = with(density) { DpSize(width.toDp(), height.toDp()) }
        // content gets the size in dp and is forced to exactly those pixels. For example, 300 by
        // 120 px at density 2 gives 150.dp by 60.dp.
        val placeables = subcompose(SlotsEnum.Dependent) { content(size) }.map {
            it.measure(Constraints.fixed(width, height))
        }
        layout(width, height) {
            // Both are placed at the origin, so content draws over measuringContent when both are
            // shown.
            if (placeMeasuringContent) measured.forEach { it.placeRelative(0, 0) }
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
