/*
 * Declares a callback contract for switching the selected bottom-navigation tab by index.
 */
package com.valsavo.genzart.base.navigation

interface BottomNavigationSelector {
    fun selectTab(tab: Int)
}
