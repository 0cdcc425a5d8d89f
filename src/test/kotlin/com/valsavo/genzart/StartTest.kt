package com.valsavo.genzart

import com.braralix.genzart.R
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launcherLeadsToTheHomeTabThroughTheRealApplication() {
        val main = startApp()
        assertEquals(R.id.fragment_home, main.navController.currentDestination?.id)
        assertEquals(R.id.fragment_home, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }
}
