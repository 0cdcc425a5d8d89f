/*
 * Lists screens a navigation step can target, welcome through result.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium

enum class ScreenNavigation {
        WELCOME_SCREEN,
        MAIN_SCREEN,
        RESULT_SCREEN,
    }
