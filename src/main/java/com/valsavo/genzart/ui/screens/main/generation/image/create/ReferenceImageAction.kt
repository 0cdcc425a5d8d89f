/*
 * A no-argument callback that calls onReferenceImage with the premium flag fixed at construction
 * rather than read at click time.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

@Suppress("FunctionName")
internal class ReferenceImageAction(
    private val onReferenceImage: (isPremium: Boolean) -> Unit,
    private val isPremium: Boolean,
) : () -> Unit {
    override fun invoke() {
        onReferenceImage(isPremium)
    }
}
