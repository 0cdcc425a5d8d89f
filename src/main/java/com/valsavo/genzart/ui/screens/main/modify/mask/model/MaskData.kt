/*
 * Pairs a mask's position index with the URL of its image.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask.model

data class MaskData(val index: Int, val imageUrl: String)
