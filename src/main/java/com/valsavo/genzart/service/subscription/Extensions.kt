/*
 * Small extensions over the Play Billing client: response-code checks, two helpers that run a
 * callback once the client is connected, and purchase-state filters. The callbacks get null on
 * success. Otherwise they get an IllegalStateException describing a cancel, a failed setup or a
 * disconnect.
 */
package com.valsavo.genzart.service.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

fun BillingClient.isConnected(): Boolean {
    return connectionState == BillingClient.ConnectionState.CONNECTED
}

val BillingResult.isCancel: Boolean
    get() {
        return responseCode == BillingClient.BillingResponseCode.USER_CANCELED
    }

val BillingResult.isOk: Boolean
    get() {
        return responseCode == BillingClient.BillingResponseCode.OK
    }

/**
 * Runs action at once when the client is already connected and ready. Otherwise it starts a
 * connection and defers action to the setup listener.
 */
fun BillingClient.launch(
    action: (error: Exception?) -> Unit
) {
    if (isConnected() && isReady) {
        action(null)
    } else {
        startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val error = when {
                        // Cancel is checked before the general not-OK case because USER_CANCELED
                        // is also not OK and would otherwise be reported only through the debug
                        // message.
                        billingResult.isCancel -> {
                            IllegalStateException("Billing Service Canceled")
                        }

                        !billingResult.isOk -> {
                            IllegalStateException(billingResult.debugMessage)
                        }

                        else -> {
                            null
                        }
                    }
                    action(error)
                }

                // A disconnect after a successful setup calls action again, so the callback can
                // run more than once for one connection attempt.
                override fun onBillingServiceDisconnected() {
                    action(
                        IllegalStateException("Billing Service Disconnected")
                    )
                }
            }
        )
    }
}

/**
 * Unlike launch, this always calls startConnection, even when the client is already connected.
 */
fun BillingClient.doAfterConnection(
    action: (error: Exception?) -> Unit
) {
    startConnection(
        object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val error = when {
                    billingResult.isCancel -> {
                        IllegalStateException("Billing Service Canceled")
                    }

                    !billingResult.isOk -> {
                        IllegalStateException(billingResult.debugMessage)
                    }

                    else -> {
                        null
                    }
                }
                action(error)
            }

            override fun onBillingServiceDisconnected() {
                action(
                    IllegalStateException("Billing Service Disconnected")
                )
            }
        }
    )
}

/**
 * True only for a PURCHASED item whose package name equals the given one, so PENDING purchases and
 * other apps' purchases are excluded.
 */
fun Purchase.isAvailable(packageName: String): Boolean {
    return purchaseState == Purchase.PurchaseState.PURCHASED &&
            this.packageName == packageName
}

fun Purchase.isPurchased(): Boolean {
    return purchaseState == Purchase.PurchaseState.PURCHASED
}
