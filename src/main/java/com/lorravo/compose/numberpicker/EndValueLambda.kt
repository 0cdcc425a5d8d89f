package com.lorravo.compose.numberpicker

import kotlin.math.abs

/**
 * Snaps a scroll offset to the nearest whole multiple of halfNumbersColumnHeightPx, so the column
 * settles on a row boundary.
 */
private class EndValueLambda(
    private val halfNumbersColumnHeightPx: Float,
) : (Float) -> Float {

    /**
     * With half height 100: 230 gives 200, 170 gives 200, and -170 gives -200; the sign of the
     * input is kept.
     */
    override operator fun invoke(float: Float): Float {
        // Kotlin's % keeps the sign of the dividend, so the remainder lies in (-half, half). That
        // is why the candidates include -half as well as +half.
        val offsetLength = float % halfNumbersColumnHeightPx
        val minPointerList = listOf(-halfNumbersColumnHeightPx, 0f, halfNumbersColumnHeightPx)
        var minValue = minPointerList[0]
        var minDiff = abs(minValue - offsetLength)
        for (i in 1 until minPointerList.size) {
            val value = minPointerList[i]
            val diff = abs(value - offsetLength)
            // Strict comparison, so on a tie the earlier candidate wins; an exact half step
            // therefore rounds toward the lower value.
            if (minDiff > diff) {
                minDiff = diff
                minValue = value
            }
        }
        // toInt() truncates toward zero, which matches the signed remainder above. The nearest
        // candidate is then added to the whole-step base.
        return minValue + halfNumbersColumnHeightPx * (float / halfNumbersColumnHeightPx).toInt()
    }
}
