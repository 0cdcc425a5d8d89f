/*
 * An Int callback that discards its argument and does nothing.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

class IgnoreIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
