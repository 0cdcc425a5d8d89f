/*
 * Retry choices for the result screen, starting from None.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result.model

sealed class RetryState {

    object None : RetryState()

    object Subscription : RetryState()

    object Retry : RetryState()

    companion object {

        val DEFAULT: None = None

        /**
         * Denied access yields Subscription, otherwise Retry; fetch never returns None.
         */
        fun fetch(deniedAccess: Boolean): RetryState =
            if (deniedAccess) Subscription else Retry

    }

}
