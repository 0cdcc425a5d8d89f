/*
 * A String callback that discards its argument and does nothing.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

class IgnoreStringAction : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
