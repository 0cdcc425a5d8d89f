/*
 * Adapter that binds a Context so the view model's Instagram video share can run as a no-argument
 * callback.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.content.Context

class InstagramShareAction(
    private val viewModel: RealtimeImageResultViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.shareVideoOnInstagram(context)
    }
}
