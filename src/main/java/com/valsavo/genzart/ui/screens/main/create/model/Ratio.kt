/*
 * Lists the fixed output sizes as width and height pairs in pixels.
 */
package com.valsavo.genzart.ui.screens.main.create.model

sealed class Ratio(val width: Int, val height: Int) {

    object OneToOne: Ratio(SIZE_768, SIZE_768)

    /**
     * Landscape, 768 wide by 512 high, which gives 3:2.
     */
    object ThreeToTwo: Ratio(SIZE_768, SIZE_512)

    object TwoToThree: Ratio(SIZE_512, SIZE_768)

    companion object {
        private const val SIZE_512 = 512
        private const val SIZE_768 = 768
    }
}
