/*
 * States of the subscription check: initial, checking, then active or inactive.
 */
package com.valsavo.genzart.service.subscription

sealed class SubscriptionState {
    object Init : SubscriptionState()
    object Checking : SubscriptionState()
    object Active : SubscriptionState()
    object Inactive : SubscriptionState()
}
