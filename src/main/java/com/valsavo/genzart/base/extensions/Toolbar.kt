/*
 * Registers a toolbar menu on a FragmentActivity through a MenuProvider that inflates the given
 * menu resource and forwards create, prepare and selection events to caller lambdas.
 */
package com.valsavo.genzart.base.extensions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun FragmentActivity.initializeToolbar(
    @MenuRes menuLayout: Int,
    lifecycleOwner: LifecycleOwner,
    onCreateMenu: (Menu) -> Unit = {},
    onPrepareMenu: (Menu) -> Unit = {},
    onMenuItemSelected: (MenuItem) -> Boolean = { false }
): MenuProvider {
    val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Inflating first lets the onCreateMenu callback find the inflated items.
            menuInflater.inflate(menuLayout, menu)
            onCreateMenu(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return onMenuItemSelected(menuItem)
        }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)
            onPrepareMenu(menu)
        }
    }
    // Tied to lifecycleOwner, the menu shows only while the owner is at least RESUMED. The
    // returned provider allows earlier removal through removeMenuProvider.
    addMenuProvider(menuProvider, lifecycleOwner, Lifecycle.State.RESUMED)
    return menuProvider
}
