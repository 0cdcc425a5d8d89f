/*
 * Turns each Play Billing purchase update into a State and publishes it on a shared flow. A
 * successful result gives the last purchased item belonging to this app's package, or Empty if
 * there is none. A failed result gives Canceled or Failure.
 */
package com.valsavo.genzart.service.subscription

import android.content.Context
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AppPurchasesListener @Inject constructor(
    @ApplicationContext private val context: Context
) : PurchasesUpdatedListener {
    /**
     * With replay = 1, a collector that subscribes after a callback still gets the most recent
     * state.
     */
    private val _state = MutableSharedFlow<State>(replay = 1)
    val state: SharedFlow<State> = _state

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val value = if (billingResult.isOk) {
            if (purchases != null) {
                val packageName = context.packageName
                // lastOrNull scans from the end, so when several purchases match, the later one in
                // the list wins.
                purchases.lastOrNull { it.isAvailable(packageName) }?.let {
                    State.Data(it)
                } ?: State.Empty
            } else {
                State.Empty
            }
        } else {
            if (billingResult.isCancel) {
                State.Canceled
            } else {
                State.Failure
            }
        }

        _state.tryEmit(value)
    }

    sealed class State {
        data class Data(
            val data: Purchase,
        ) : State()

        object Empty : State()
        object Failure : State()
        object Canceled : State()
    }
}
