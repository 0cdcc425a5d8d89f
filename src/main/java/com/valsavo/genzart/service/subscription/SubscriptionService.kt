/*
 * Wraps a Play Billing client to start subscription purchases and to find out whether the user
 * holds a subscription, publishing results through two read-only state flows. Purchase updates
 * come from the injected listener's flow, which is collected from construction onward, and are
 * mapped to PurchaseState. A purchase that is bought but not yet acknowledged gets acknowledged,
 * and owned subscriptions are then queried again. Both public entry points start a connection
 * first when the client is not connected or not ready. Billing errors, purchases and status checks
 * are all logged through ProfileLogService.
 */
package com.valsavo.genzart.service.subscription

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.service.profile.ProfileLogService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The purchase listener is not kept as a property; it is only read once, in init, to start
 * collecting its state.
 */
class SubscriptionService @Inject constructor(
    private val billingClient: BillingClient,
    purchaseListener: AppPurchasesListener,
    private val profileLogService: ProfileLogService
) {
    /**
     * Outcome of the latest buy attempt: None at first, Loading on each request or listener
     * update, then a Data or Failure value.
     */
    private val _purchaseState = MutableStateFlow<PurchaseState>(PurchaseState.None)
    val purchaseState = _purchaseState.asStateFlow()

    /**
     * Starts at Init; a check sets Checking, and the owned-purchase query or handlePurchase later
     * sets Active or Inactive.
     */
    private val _subscriptionState = MutableStateFlow<SubscriptionState>(SubscriptionState.Init)
    val subscriptionState = _subscriptionState.asStateFlow()

    init {
        // The collector runs in its own scope on Dispatchers.Default, with no cancellation in this
        // class, so it keeps handling listener states for as long as that flow emits.
        CoroutineScope(Dispatchers.Default).launch {
            purchaseListener.state.collectLatest { state ->
                handlePurchaseUpdatedData(state)
            }
        }
    }

    /**
     * After this, the next buy or check call sees the client as not connected and starts a fresh
     * connection.
     */
    fun disconnect() = billingClient.endConnection()

    /**
     * Reads only the current value, so it answers false while a check is in progress even if a
     * subscription exists.
     */
    fun isSubscribed(): Boolean = subscriptionState.value is SubscriptionState.Active

    /**
     * Loading is posted before any connection work so observers see the request at once. The
     * billing flow opens only after product details arrive; a failed detail query posts
     * FetchProductDetails instead.
     */
    fun onBuySubscription(productId: String, activity: Activity) {
        _purchaseState.postValue(PurchaseState.Loading)
        // A new connection is started when either condition fails, not only when both do.
        if (!billingClient.isConnected() || !billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                // A disconnect is logged, then a second connection is tried if the client is still
                // not ready; both callbacks of that retry go straight to fetching product details
                // whatever the result.
                override fun onBillingServiceDisconnected() {
                    val exception = IllegalStateException("Billing Service Disconnected")
                    profileLogService.addLog(ProfileLog.LogAction.BILLING_SERVICE_ERROR, this@SubscriptionService.javaClass.simpleName, "Billing Service Error [message=${exception.message}]}")
                    if (!billingClient.isReady) {
                        billingClient.startConnection(object : BillingClientStateListener {
                            override fun onBillingServiceDisconnected() {
                                val exception = IllegalStateException("Billing Service Disconnected")
                                fetchBillingParams(productId) { billingClient.launchBillingFlow(activity, it) }
                            }

                            override fun onBillingSetupFinished(billingResult: BillingResult) {
                                val exception = when {
                                    billingResult.isCancel -> IllegalStateException("Billing Service Canceled")
                                    !billingResult.isOk -> IllegalStateException(billingResult.debugMessage)
                                    else -> null
                                }
                                fetchBillingParams(productId) { billingClient.launchBillingFlow(activity, it) }
                            }
                        })
                    } else {
                        fetchBillingParams(productId) { billingClient.launchBillingFlow(activity, it) }
                    }
                }

                // When isCancel holds the logged message is "Billing Service Canceled", otherwise
                // when isOk fails it is the result's debug message. The purchase attempt carries
                // on after logging rather than stopping.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val exception = when {
                        billingResult.isCancel -> IllegalStateException("Billing Service Canceled")
                        !billingResult.isOk -> IllegalStateException(billingResult.debugMessage)
                        else -> null
                    }
                    if (exception != null) {
                        profileLogService.addLog(ProfileLog.LogAction.BILLING_SERVICE_ERROR, this@SubscriptionService.javaClass.simpleName, "Billing Service Error [message=${exception.message}]}")
                    }
                    // Even after setup finishes, readiness is checked again; a second connection
                    // is started if needed, and its callbacks fetch details regardless of outcome.
                    if (!billingClient.isReady) {
                        billingClient.startConnection(object : BillingClientStateListener {
                            override fun onBillingServiceDisconnected() {
                                val exception = IllegalStateException("Billing Service Disconnected")
                                fetchBillingParams(productId) { billingClient.launchBillingFlow(activity, it) }
                            }

                            override fun onBillingSetupFinished(billingResult: BillingResult) {
                                val exception = when {
                                    billingResult.isCancel -> IllegalStateException("Billing Service Canceled")
                                    !billingResult.isOk -> IllegalStateException(billingResult.debugMessage)
                                    else -> null
                                }
                                fetchBillingParams(productId) { billingClient.launchBillingFlow(activity, it) }
                            }
                        })
                    } else {
                        fetchBillingParams(productId) { billingClient.launchBillingFlow(activity, it) }
                    }
                }
            })

        } else {
            // Already connected and ready: product details are fetched straight away.
            fetchBillingParams(productId) { billingClient.launchBillingFlow(activity, it) }
        }
    }

    fun onCheckUserSubscription() {
        // Returns at once while a check is already Checking, so repeated calls do not start
        // overlapping queries.
        if (_subscriptionState.value is SubscriptionState.Checking) return
        _subscriptionState.postValue(SubscriptionState.Checking)

        if (!billingClient.isConnected() || !billingClient.isReady) {
            // A disconnect or a failed setup is logged, but the owned-purchase query still runs in
            // every branch.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    val exception = IllegalStateException("Billing Service Disconnected")
                    profileLogService.addLog(ProfileLog.LogAction.BILLING_SERVICE_ERROR, this@SubscriptionService.javaClass.simpleName, "Billing Service Error [message=${exception.message}]}")
                    checkSubscriptionStatus()
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val exception = when {
                        billingResult.isCancel -> IllegalStateException("Billing Service Canceled")
                        !billingResult.isOk -> IllegalStateException(billingResult.debugMessage)
                        else -> null
                    }
                    if (exception != null) {
                        profileLogService.addLog(ProfileLog.LogAction.BILLING_SERVICE_ERROR, this@SubscriptionService.javaClass.simpleName, "Billing Service Error [message=${exception.message}]}")
                    }
                    checkSubscriptionStatus()
                }
            })

        } else {
            checkSubscriptionStatus()
        }
    }

    /**
     * Keeps owned SUBS purchases for which isPurchased holds and whose products include either
     * known id. The state is Active only if at least one kept purchase is acknowledged. For
     * example, a single purchased but unacknowledged premium_year gives Inactive; it is then
     * acknowledged, and the acknowledgement callback reruns this query, which now gives Active.
     */
    private fun checkSubscriptionStatus() {
        _subscriptionState.postValue(SubscriptionState.Checking)
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.isOk) {
                // Null entries in the purchase list are dropped before filtering.
                val subscription = purchases
                    .filterNotNull()
                    .filter { purchase ->
                        purchase.isPurchased() && (
                                purchase.products.contains(PRODUCT_ID) ||
                                        purchase.products.contains(PRODUCT_ID_YEAR)
                                )
                    }
                val state = when {
                    subscription.any { it.isAcknowledged } -> SubscriptionState.Active
                    else -> SubscriptionState.Inactive
                }
                profileLogService.addLog(
                    action = ProfileLog.LogAction.PURCHASE_CHECK,
                    javaClass.simpleName,
                    message = "Subs [state=${state::class.java.simpleName}], [purchases=$purchases]"
                )
                _subscriptionState.postValue(state)
                // Only the first unacknowledged match is acknowledged per pass; because the
                // acknowledgement callback reruns this method, any further ones are handled in
                // later passes.
                subscription.firstOrNull { !it.isAcknowledged }?.purchaseToken?.let {
                    runAcknowledgePurchase(it)
                }
            } else {
                // On a failed query only a log entry is written; subscriptionState is not changed
                // here and stays Checking.
                profileLogService.addLog(
                    action = ProfileLog.LogAction.PURCHASE_CHECK,
                    javaClass.simpleName,
                    message = "Error [msg=${result.debugMessage}]"
                )
            }
        }
    }

    private fun runAcknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The callback ignores the acknowledgement result and always reruns the owned-purchase
        // query, which is how subscriptionState catches up after a new purchase.
        billingClient.acknowledgePurchase(params) {
            checkSubscriptionStatus()
        }
    }

    /**
     * Data states go through handlePurchase; Empty and Canceled map to their own failures; any
     * other listener state maps to Error.
     */
    private fun handlePurchaseUpdatedData(state: AppPurchasesListener.State) {
        _purchaseState.postValue(PurchaseState.Loading)
        val purchaseState = when (state) {
            is AppPurchasesListener.State.Data -> handlePurchase(state.data)
            is AppPurchasesListener.State.Empty -> PurchaseState.Failure.Empty
            is AppPurchasesListener.State.Canceled -> PurchaseState.Failure.Canceled
            else -> PurchaseState.Failure.Error
        }
        _purchaseState.postValue(purchaseState)
    }

    /**
     * The raw purchase is logged before mapping. A purchased, unacknowledged one starts
     * acknowledgement and reports IsNotAcknowledged, leaving subscriptionState to be set by the
     * later query; an acknowledged one sets Active directly. Anything for which isPurchased does
     * not hold maps to Error.
     */
    private fun handlePurchase(purchase: Purchase?): PurchaseState {
        profileLogService.addLog(
            action = ProfileLog.LogAction.PURCHASE_BUY,
            javaClass.simpleName,
            message = "$purchase"
        )
        return when {
            purchase == null -> PurchaseState.Failure.Empty
            purchase.isPurchased() && !purchase.isAcknowledged -> {
                runAcknowledgePurchase(purchase.purchaseToken)
                PurchaseState.Data.IsNotAcknowledged
            }
            purchase.isPurchased() && purchase.isAcknowledged -> {
                _subscriptionState.postValue(SubscriptionState.Active)
                PurchaseState.Data.Exist
            }
            else -> PurchaseState.Failure.Error
        }
    }

    /**
     * Queries details for a single SUBS product and hands the built flow params to the callback
     * only when the query succeeds.
     */
    private fun fetchBillingParams(productId: String, callback: (BillingFlowParams) -> Unit) {
        // Initialize a product for purchase.
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.SkuType.SUBS)
            .build()

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()


        billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
            if (billingResult.isOk) {
                val productDetailList = productDetails.filterNotNull().map {
                    // Takes the token of the first offer listed; a product with no offer details
                    // gets an empty token.
                    val offerToken = it.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty()
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .setOfferToken(offerToken)
                        .build()
                }

                // If the query succeeds but returns no details, the list is empty and the params
                // are still built and passed on.
                val billingParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailList)
                    .build()

                callback(billingParams)
            } else {
                // The callback is not called on failure, so no billing flow is launched for this
                // request.
                _purchaseState.postValue(PurchaseState.Failure.FetchProductDetails)
            }
        }
    }

    companion object {
        const val ENABLE_SUBSCRIPTIONS: Boolean = true
        /**
         * The two ids counted as the subscription when owned purchases are checked; the id passed
         * to onBuySubscription is not compared against them.
         */
        private const val PRODUCT_ID = "premium_subscription"
        private const val PRODUCT_ID_YEAR = "premium_year"
    }
}
