/*
 * A filter item is either an image URL with a selected-area flag, or empty.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter.model

internal sealed class FilterUiData {

	data class Data(
		val imageUrl: String,
		val isSelectedArea: Boolean,
	) : FilterUiData()

	object Empty : FilterUiData()

}
