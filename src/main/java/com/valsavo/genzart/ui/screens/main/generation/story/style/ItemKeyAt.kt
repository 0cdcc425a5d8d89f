/*
 * Returns a lambda giving the key of the item at an index, read from items on each call.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel

private fun ItemKeyAt(key: (ImageFilterUiModel) -> Any, items: List<ImageFilterUiModel>) = { index: Int -> key(items[index]) }
