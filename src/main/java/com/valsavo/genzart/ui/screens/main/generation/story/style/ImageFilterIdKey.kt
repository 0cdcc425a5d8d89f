/*
 * Returns a filter's id, so filters with equal ids yield equal keys.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel

private fun ImageFilterIdKey(filter: ImageFilterUiModel) = filter.id
