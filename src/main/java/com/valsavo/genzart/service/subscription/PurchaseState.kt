/*
 * Purchase-flow outcomes: Data when a purchase exists, possibly unacknowledged; Failure for each
 * failed path; plus Loading and None.
 */
package com.valsavo.genzart.service.subscription

sealed class PurchaseState {
    sealed class Data : PurchaseState() {
        object Exist : Data()
        object IsNotAcknowledged : Data()
    }

    sealed class Failure : PurchaseState() {
        object Canceled : Failure()
        object Empty : Failure()
        object FetchProductDetails : Failure()
        object Error : Failure()
    }

    object Loading : PurchaseState()
    object None : PurchaseState()
}
