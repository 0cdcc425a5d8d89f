/*
 * Fragment helpers that go back or forward through the fragment's NavController; forward
 * navigation catches exceptions, so a failed navigate leaves the current screen in place.
 */
package com.valsavo.genzart.base.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

fun Fragment.openPopBackstackScreen() {
    findNavController().popBackStack()
}

/**
 * Pops to the first listed destination found on the back stack, keeping it on the stack; if none is
 * found, pops one screen.
 */
fun Fragment.openPopBackstackScreen(vararg destinations: Int) {
    val navController = findNavController()
    var index: Int? = null
    for (id in destinations) {
        // getBackStackEntry throws when the id is not on the back stack, and runCatching turns
        // that into null; only the first match in argument order is kept.
        runCatching { navController.getBackStackEntry(id) }.getOrNull()?.destination?.id?.let { backStackId->
            if(index == null) index = backStackId
        }
    }
    index?.let { navController.popBackStack(it, false) } ?:run {
        openPopBackstackScreen()
    }
}

fun Fragment.openScreen(actionId: Int) {
    try {
        findNavController().navigate(actionId)
    } catch (exception: Exception) {
        // The exception is only printed, so callers get no signal that navigation failed.
        exception.printStackTrace()
    }
}

fun Fragment.openScreen(navDirections: NavDirections) {
    openScreen(navDirections, null)
}

fun Fragment.openScreen(navDirections: NavDirections, navOptions: NavOptions?) {
    try {
        findNavController().navigate(navDirections, navOptions)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
