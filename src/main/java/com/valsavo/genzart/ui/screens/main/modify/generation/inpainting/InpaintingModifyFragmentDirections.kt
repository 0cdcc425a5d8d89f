/*
 * Builds the navigation action from the inpainting modify screen to the result screen, with the
 * post id and image URL as string arguments.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braralix.genzart.R

internal class InpaintingModifyFragmentDirections private constructor() {
	internal companion object {
		fun toResultModifyFromInpaintingModify(
			postId: String,
			imageUrl: String,
		): NavDirections = ToResultModifyFromInpaintingModify(
			postId = postId,
			imageUrl = imageUrl,
		)
	}

	private data class ToResultModifyFromInpaintingModify(
		val postId: String,
		val imageUrl: String
	) : NavDirections {
		override val actionId: Int = R.id.to_result_modify_from_inpainting_modify

		/**
		 * A new Bundle is built on each read, and its keys must match the destination's argument
		 * names.
		 */
		override val arguments: Bundle
			get() {
				return Bundle().apply {
					putString("postId", postId)
					putString("imageUrl", imageUrl)
				}
			}
	}
}
