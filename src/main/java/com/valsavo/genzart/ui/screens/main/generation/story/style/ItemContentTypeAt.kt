/*
 * Returns a lambda mapping an index to contentType of the item at that index; bad indices throw.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel

private fun ItemContentTypeAt(contentType: (ImageFilterUiModel) -> Any?, items: List<ImageFilterUiModel>) = { index: Int ->
    contentType(items[index])
}
