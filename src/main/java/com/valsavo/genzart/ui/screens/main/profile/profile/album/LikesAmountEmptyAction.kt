/*
 * Shared no-op click handler; calling it does nothing.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album

object LikesAmountEmptyAction : () -> Unit {
    override fun invoke() {}
}
