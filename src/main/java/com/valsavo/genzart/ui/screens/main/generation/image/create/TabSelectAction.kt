/*
 * A no-argument callback bound to one tab index, so each tab can get its own handler that calls
 * onTabSelected.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

@Suppress("FunctionName")
internal class TabSelectAction(
    private val onTabSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onTabSelected(index)
    }
}
