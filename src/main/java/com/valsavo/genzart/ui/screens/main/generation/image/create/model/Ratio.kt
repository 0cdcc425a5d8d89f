package com.valsavo.genzart.ui.screens.main.generation.image.create.model

/**
 * Width and height in pixels; TwoToThree is 512 wide by 768 tall, ThreeToTwo the reverse. The
 * newer 9:16 and 16:9 ratios are premium.
 */
sealed class Ratio(val width: Int, val height: Int, private val premium: Boolean = false) {
    object OneToOne      : Ratio(SIZE_768, SIZE_768)
    object TwoToThree    : Ratio(SIZE_512, SIZE_768)
    object ThreeToTwo    : Ratio(SIZE_768, SIZE_512)
    /**
     * 432 divided by 768 is 0.5625, which is exactly 9:16.
     */
    object NineToSixteen : Ratio(SIZE_432, SIZE_768, premium = true)
    object SixteenToNine : Ratio(SIZE_768, SIZE_432, premium = true)

    fun isPremium(): Boolean = premium

    companion object {
        /**
         * Each size is shared between ratios; 768 is used by all five, so changing it resizes
         * every one of them.
         */
        private const val SIZE_432 = 432
        private const val SIZE_512 = 512
        private const val SIZE_768 = 768

        /**
         * The ratio with exactly these pixel sizes; OneToOne when none matches.
         */
        fun getByWidthAndHeight(width: Int, height: Int): Ratio =
            listOf(OneToOne, TwoToThree, ThreeToTwo, NineToSixteen, SixteenToNine)
                .firstOrNull { it.width == width && it.height == height } ?: OneToOne
    }
}
