/*
 * Stateless no-op callback, for places that need a click handler where nothing should happen.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album

object ImageWithLikesAmountEmptyAction : () -> Unit {
    override fun invoke() {}
}
