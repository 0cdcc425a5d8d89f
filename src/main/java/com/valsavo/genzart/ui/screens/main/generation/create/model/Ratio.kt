/*
 * Fixed width and height presets in pixels: one to one is 768 by 768, while the other two swap 512
 * and 768 between the sides.
 */
package com.valsavo.genzart.ui.screens.main.generation.create.model

sealed class Ratio(val width: Int, val height: Int){
    object OneToOne     : Ratio(SIZE_768, SIZE_768)
    object TwoToThree   : Ratio(SIZE_512, SIZE_768)
    object ThreeToTwo   : Ratio(SIZE_768, SIZE_512)

    companion object {
        private const val SIZE_512 = 512
        private const val SIZE_768 = 768
    }
}
