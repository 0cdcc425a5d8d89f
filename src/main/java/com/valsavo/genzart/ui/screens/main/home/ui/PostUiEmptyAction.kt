/*
 * No-argument callback object whose invoke returns immediately without any effect.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

private object PostUiEmptyAction : () -> Unit {
    override fun invoke() {}
}
