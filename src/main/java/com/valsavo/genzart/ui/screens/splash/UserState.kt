/*
 * Closed set of states in which only Error carries data, a message string, and the rest are
 * singletons.
 */
package com.valsavo.genzart.ui.screens.splash

sealed class UserState {
    data class Error(val message: String): UserState()

    object Loading: UserState()

    object Subscribed: UserState()

    object NotSubscribed: UserState()

    object None : UserState()
}
